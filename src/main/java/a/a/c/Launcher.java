package a.a.c;

import app.bluray.menu.AppController;
import app.bluray.service.FileManager;
import app.device.link.DeviceLink;

/**
 * Starts the BD Touch link for the menu.
 */
public final class Launcher {
    public final DeviceLink link;

    public Launcher(final AppController app, final String name) {
        app.fileManager = new FileManager();
        link = new DeviceLink(app, name);
        link.start();
    }
}
