package app.bluray.menu;

public final class StartupStage extends GameSprite {
	public StartupStage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		super(2281, 775, 64, 56, 3584, 1, 3, app, null);
	}

	public final void moveDown() {
		// Only values 1 and 0 of resources[6] act; either one collapses piece 10, then re-activates
		// piece 7 or 2.
		if(this.app.resources[6].isEqualInt(1)) {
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
		this.app.playerControl.selectSubtitleStream(1);
		this.app.playerControl.setSubtitling(true);
		// Records subtitle choice 1 in resources[1], which LevelFourStage to LevelSevenStage read
		// to pick stream and playback.
		this.app.resources[1].number = 1.0D;
		this.app.finishAndCheck();
		// Repeats moveDown()'s body so the pieces are set once at start, after finishAndCheck().
		if(this.app.resources[6].isEqualInt(1)) {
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
