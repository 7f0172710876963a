package app.bluray.menu;

/**
 * Page that loads pieces 41 and 54 once each, both with state 0 and companion piece 42 activated.
 */
public final class SubtitleMenuPage extends GameSprite {
    public SubtitleMenuPage(int _x, int _y, int _width, int _height, int _flags, int _frameWidth, int _frameHeight, AppController app) {
        super(1568, 880, 92, 93, 8556, 1, 3, app, null);
    }

    public final void onStart() {
        app.navigator.refreshPieces();
    }

    public final void onStop() {
    }

    public final void onReset() {
    }

    public final void onFinish() {
    }

    public final void activate() {
        super.activate();
    }

    public final void deactivate() {
        super.deactivate();
    }

    public final void onUpdate() {
        super.onUpdate();
        // Each load is guarded by its loaded flag. finishAndCheck runs after each attempt on every
        // update, even when nothing was loaded.
        if (app.navigator.getPiece(41).loaded == false) {
            app.navigator.getPiece(41).state.setValue(0);
            app.navigator.getPiece(42).activate();
            app.navigator.getPiece(41).load();
        }
        app.finishAndCheck();
        if (app.navigator.getPiece(54).loaded == false) {
            app.navigator.getPiece(54).state.setValue(0);
            app.navigator.getPiece(42).activate();
            app.navigator.getPiece(54).load();
        }
        app.finishAndCheck();
    }

    public final void onDispose() {
        super.onDispose();
    }
}
