/*
 * Applies stream choices to playback each time the page is entered. It refreshes navigator pieces
 * and selects audio stream 1 or 2 from resources[5]. For resources[1] values 1 to 3 it selects
 * that subtitle stream, turns subtitling on and starts playback with playAt(2, 0).
 */
package app.bluray.menu;

public final class SettingsPage extends GameSprite {
    public SettingsPage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
        // All arguments are ignored; the page uses fixed geometry, with 8556 = 92 × 93.
        super(994, 880, 92, 93, 8556, 1, 3, app, null);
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
        // Pieces are refreshed on every enter() here, not in moveDown.
        app.navigator.refreshPieces();
        if (app.resources[5].isEqualInt(1)) {
            // Audio is chosen before subtitles, so playAt below runs after the audio change. Any
            // other value leaves the audio stream as it is.
            app.playerControl.selectAudioStream(1);
        }
        if (app.resources[5].isEqualInt(2)) {
            app.playerControl.selectAudioStream(2);
        }
        if (app.resources[1].isEqualInt(1)) {
            // Nothing here clears these values, so this block repeats on each enter() while the
            // value holds, calling playAt and setting skipEndOfMedia again.
            app.playerControl.selectSubtitleStream(1);
            app.playerControl.setSubtitling(true);
            app.playerControl.playAt(2, 0);
            app.playerControl.skipEndOfMedia = true;
        }
        if (app.resources[1].isEqualInt(2)) {
            app.playerControl.selectSubtitleStream(2);
            app.playerControl.setSubtitling(true);
            app.playerControl.playAt(2, 0);
            app.playerControl.skipEndOfMedia = true;
        }
        if (app.resources[1].isEqualInt(3)) {
            app.playerControl.selectSubtitleStream(3);
            app.playerControl.setSubtitling(true);
            app.playerControl.playAt(2, 0);
            app.playerControl.skipEndOfMedia = true;
        }
    }

    public final void onStop() {
        super.onStop();
    }
}
