package app.bluray.menu;

/**
 * Page that expands piece 10 once, with page 0 and companion piece 11 activated before the expand.
 */
public final class AudioMenuPage extends GameSprite {
    public AudioMenuPage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
        super(1145, 880, 92, 93, 8556, 1, 3, app, null);
    }

    public final void moveDown() {
    }

    public final void moveRight() {
    }

    public final void moveLeft() {
    }

    public final void moveUp() {
    }

    public final void activate() {
        super.activate();
    }

    public final void deactivate() {
        super.deactivate();
    }

    public final void enter() {
        super.enter();
        if (app.navigator.getPiece(10).selected == false) {
            app.navigator.getPiece(10).group.setCurrentPage(0);
            app.navigator.getPiece(11).activate();
            app.navigator.getPiece(10).expand();
        }
        // This runs on every enter(), whether or not the expand above happened.
        app.finishAndCheck();
    }

    public final void onStop() {
        super.onStop();
    }
}
