/*
 * Refreshes the navigator's pieces on moveDown and on enter. After that refresh, enter picks the
 * audio stream from resources[5]. For a resources[1] value of 1 to 3 it selects that subtitle
 * stream, turns subtitling on, calls playAt(2, 0) and sets skipEndOfMedia. moveRight, moveLeft and
 * moveUp do nothing, and no method here writes a resource or expands or activates a piece.
 */
package app.bluray.menu;

public final class StageGolf extends GameSprite {

	public StageGolf(final int x, final int y, final int width, final int height, final int pixelCount, final int unused, final int frameCount, final AppController app) {
		super(994, 880, 92, 93, 8556, 1, 3, app, null);
	}

	public final void moveDown() {
		// This only refreshes the navigator's pieces; no indicator here depends on resources[6].
		this.app.navigator.refreshPieces();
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

		// The refresh comes after super.enter() and before any stream is chosen.
		this.app.navigator.refreshPieces();

		// A resources[5] value other than 1 or 2 keeps the current audio stream.
		if (this.app.resources[5].isEqualInt(1))
			this.app.playerControl.selectAudioStream(1);

		if (this.app.resources[5].isEqualInt(2))
			this.app.playerControl.selectAudioStream(2);

		if (this.app.resources[1].isEqualInt(1)) {
			this.app.playerControl.selectSubtitleStream(1);
			this.app.playerControl.setSubtitling(true);
			// The second playAt argument is fixed at 0 and does not depend on any resource value.
			this.app.playerControl.playAt(2, 0);
			this.app.playerControl.skipEndOfMedia = true;
		}

		if (this.app.resources[1].isEqualInt(2)) {
			this.app.playerControl.selectSubtitleStream(2);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 0);
			this.app.playerControl.skipEndOfMedia = true;
		}

		if (this.app.resources[1].isEqualInt(3)) {
			this.app.playerControl.selectSubtitleStream(3);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 0);
			this.app.playerControl.skipEndOfMedia = true;
		}

	}

	public final void onStop() {
		super.onStop();
	}
}
