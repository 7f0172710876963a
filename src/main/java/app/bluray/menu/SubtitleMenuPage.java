package app.bluray.menu;

/**
 * Page that expands pieces 41 and 54 once each, both with page 0 and companion piece 42 activated.
 */
public final class SubtitleMenuPage extends GameSprite {
    public SubtitleMenuPage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
        super(1568, 880, 92, 93, 8556, 1, 3, app, null);
    }

    public final void moveDown() {
        app.navigator.refreshPieces();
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
        // Each expand is guarded by its selected flag. finishAndCheck runs after each attempt on
        // every enter(), even when nothing was expanded.
        if (app.navigator.getPiece(41).selected == false) {
            app.navigator.getPiece(41).group.setCurrentPage(0);
            app.navigator.getPiece(42).activate();
            app.navigator.getPiece(41).expand();
        }
        app.finishAndCheck();
        if (app.navigator.getPiece(54).selected == false) {
            app.navigator.getPiece(54).group.setCurrentPage(0);
            app.navigator.getPiece(42).activate();
            app.navigator.getPiece(54).expand();
        }
        app.finishAndCheck();
    }

    public final void onStop() {
        super.onStop();
    }
}
