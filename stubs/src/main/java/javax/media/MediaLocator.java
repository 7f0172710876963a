// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.media;

public class MediaLocator {
    private final String locator;

    public MediaLocator(String locator) {
        this.locator = locator;
    }

    public String toExternalForm() {
        return locator;
    }
}
