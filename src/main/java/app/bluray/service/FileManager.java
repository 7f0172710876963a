package app.bluray.service;

import app.bluray.api.event.HostEvent;

/**
 * The program's side of the BD Touch link's joins and leaves; Launcher sets it on AppController.
 */
public final class FileManager {
    private boolean startup;

    public FileManager() {
        startup = false;
    }

    public final void setStartup(final boolean startup) {
        this.startup = startup;
    }

    /**
     * Accepts every device that joins.
     */
    public final boolean handle(final HostEvent event) {
        return true;
    }

    public final void dispatch(final HostEvent event) {
    }
}
