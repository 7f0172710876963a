package app.bluray.menu;

/**
 * Page that loads piece 10 once, with state 0 and companion piece 11 activated before the load.
 */
public final class AudioMenuPage extends GameSprite {
    public AudioMenuPage(int _x, int _y, int _width, int _height, int _flags, int _frameWidth, int _frameHeight, AppController app) {
        super(1145, 880, 92, 93, 8556, 1, 3, app, null);
    }

    public final void onStart() {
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
        if (app.navigator.getPiece(10).loaded == false) {
            app.navigator.getPiece(10).state.setValue(0);
            app.navigator.getPiece(11).activate();
            app.navigator.getPiece(10).load();
        }
        // This runs on every update, whether or not the load above happened.
        app.finishAndCheck();
    }

    public final void onDispose() {
        super.onDispose();
    }
}
