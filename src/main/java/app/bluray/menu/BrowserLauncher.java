/*
 * Opens a URL by running the Windows command rundll32 url.dll,FileProtocolHandler with the URL
 * appended. Before launching, a one-time check caches its result in two static flags. The check
 * only needs the os.name property to be present, and any exception from it or from the launch is
 * ignored.
 */
package app.bluray.menu;

public final class BrowserLauncher {
    private static boolean initialized = false;
    private static boolean supported = false;

    private static boolean isSupported() {
        if (!initialized) {
            try {
                String os = System.getProperty("os.name");
                if (os != null) {
                    supported = true;
                }
            } catch (Exception e) {}
            initialized = true;
        }
        return supported;
    }
    private static void openUrl(String url) {
        if (!initialized) {
            if (!isSupported()){
                return;
            }
            launchBrowser(url);
        } else {
            if (isSupported()) {
                launchBrowser(url);
            }
        }
    }
    private static void launchBrowser(String url) {
        try {
            Runtime runtime = Runtime.getRuntime();
            Process process = runtime.exec(
                "rundll32 url.dll,FileProtocolHandler " +
                url);
            // waitFor blocks the caller until the launched command exits.
            process.waitFor();
        } catch (Exception e) {}
    }
}
