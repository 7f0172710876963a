package app.bluray.menu;

/**
 * Every constructor argument is ignored; GameSprite gets fixed values.
 */
public final class LevelOneStage extends GameSprite {
	public LevelOneStage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		super(1930, 786, 64, 56, 3584, 1, 3, app, null);
	}

	public final void moveDown() {
		// Only values 1 and 0 of resources[6] change anything; any other value leaves every piece
		// as it is.
		if(this.app.resources[6].isEqualInt(1)) {
			this.app.navigator.getPiece(54).collapse();
			// Releasing first means activate() is never called on a piece that is still pressed.
			if(this.app.navigator.getPiece(9).alternate) {
				this.app.navigator.getPiece(9).onStop();
			}

			this.app.navigator.getPiece(9).activate();
			this.app.navigator.getPiece(41).collapse();
			if(this.app.navigator.getPiece(9).alternate) {
				this.app.navigator.getPiece(9).onStop();
			}

			this.app.navigator.getPiece(9).activate();
		}

		if(this.app.resources[6].isEqualInt(0)) {
			this.app.navigator.getPiece(54).collapse();
			if(this.app.navigator.getPiece(4).alternate) {
				this.app.navigator.getPiece(4).onStop();
			}

			this.app.navigator.getPiece(4).activate();
			this.app.navigator.getPiece(41).collapse();
			if(this.app.navigator.getPiece(4).alternate) {
				this.app.navigator.getPiece(4).onStop();
			}

			this.app.navigator.getPiece(4).activate();
		}

	}

	public final void moveRight() {
		this.app.navigator.getPiece(54).group.setCurrentPage(1);
		this.app.navigator.getPiece(43).activate();
	}

	public final void moveLeft() {
		this.app.navigator.getPiece(54).group.setCurrentPage(3);
		this.app.navigator.getPiece(46).activate();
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
		// Runs after super.enter(), so every piece is collapsed when playback is started.
		this.app.navigator.refreshPieces();
		this.app.playerControl.playAt(3, 0);
		this.app.playerControl.skipEndOfMedia = true;
	}

	public final void onStop() {
		super.onStop();
	}
}
