// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.havi.ui;

/**
 * Gives out the one 1920x1080 scene.
 */
public class HSceneFactory {
    private static final HSceneFactory INSTANCE = new HSceneFactory();

    private HScene scene;

    private HSceneFactory() {
    }

    public static HSceneFactory getInstance() {
        return INSTANCE;
    }

    public synchronized HScene getDefaultHScene() {
        if (scene == null) {
            scene = new HScene();
            scene.setSize(1920, 1080);
        }
        return scene;
    }

    /** Takes the scene off the screen; the next getDefaultHScene() makes a new one. */
    public synchronized void dispose(HScene disposed) {
        if (disposed == null) {
            return;
        }
        if (disposed.getParent() != null) {
            disposed.getParent().remove(disposed);
        }
        if (disposed == scene) {
            scene = null;
        }
    }
}
