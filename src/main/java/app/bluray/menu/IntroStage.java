package app.bluray.menu;

public final class IntroStage extends GameSprite {
	public IntroStage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		super(2044, 733, 64, 56, 3584, 1, 3, app, null);
	}

	/**
	 * Moving down does nothing; the pieces are set only in enter().
	 */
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
		this.app.playerControl.selectSubtitleStream(3);
		this.app.playerControl.setSubtitling(true);
		// Stores 3 to match selectSubtitleStream(3), so level stages choosing by resources[1] pick
		// stream 3.
		this.app.resources[1].number = 3.0D;
		this.app.finishAndCheck();
		if(this.app.resources[6].isEqualInt(1)) {
			// Releasing first means activate() never runs on a pressed piece.
			this.app.navigator.getPiece(10).collapse();
			if(this.app.navigator.getPiece(7).alternate) {
				this.app.navigator.getPiece(7).onStop();
			}

			this.app.navigator.getPiece(7).activate();
		}

		if(this.app.resources[6].isEqualInt(0)) {
			this.app.navigator.getPiece(10).collapse();
			if(this.app.navigator.getPiece(2).alternate) {
				this.app.navigator.getPiece(2).onStop();
			}

			this.app.navigator.getPiece(2).activate();
		}

	}

	public final void onStop() {
		super.onStop();
	}
}
