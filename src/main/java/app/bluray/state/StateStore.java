package app.bluray.state;

import a.a.e.a.ZoneTrigger;
import app.bluray.menu.AppController;

/**
 * Holds the menu's slide triggers and steps the running ones.
 */
public final class StateStore {
    private ZoneTrigger[] triggers;
    private int count;
    private AppController app;

    public StateStore(int capacity, AppController app) {
        this.triggers = new ZoneTrigger[capacity];
        this.count = 0;
        this.app = app;
    }

    public void add(ZoneTrigger trigger) {
        triggers[count] = trigger;
        count++;
    }

    /**
     * Steps every running trigger; true when a sprite moved, so the screen needs a repaint.
     */
    public boolean check() {
        boolean moved = false;
        for (int i = 0; i < count; i++) {
            if (triggers[i].step()) {
                moved = true;
            }
        }
        return moved;
    }
}
