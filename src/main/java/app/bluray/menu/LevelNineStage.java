package app.bluray.menu;

public final class LevelNineStage extends GameSprite {
	public LevelNineStage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		super(1647, -70, 64, 56, 3584, 1, 3, app, null);
	}

	/**
	 * Piece 45 is released if pressed and re-activated after each of pieces 58 and 47 is collapsed.
	 */
	public final void moveDown() {
		this.app.navigator.getPiece(58).collapse();
		if(this.app.navigator.getPiece(45).alternate) {
			this.app.navigator.getPiece(45).onStop();
		}

		this.app.navigator.getPiece(45).activate();
		this.app.navigator.getPiece(47).collapse();
		if(this.app.navigator.getPiece(45).alternate) {
			this.app.navigator.getPiece(45).onStop();
		}

		this.app.navigator.getPiece(45).activate();
	}

	/**
	 * Only moveUp reacts here; left and right are empty.
	 */
	public final void moveRight() {
	}

	public final void moveLeft() {
	}

	public final void moveUp() {
		// Page 4 activates piece 52, following piece = page + 48.
		this.app.navigator.getPiece(58).group.setCurrentPage(4);
		this.app.navigator.getPiece(52).activate();
	}

	public final void activate() {
		super.activate();
	}

	public final void deactivate() {
		super.deactivate();
	}

	public final void enter() {
		super.enter();
		this.app.navigator.refreshPieces();
		this.app.playerControl.playAt(11, 0);
		this.app.playerControl.skipEndOfMedia = true;
		// resources[2] is the first playAt argument plus 5: 11 + 5 = 16.
		this.app.resources[2].number = 16.0D;
		this.app.finishAndCheck();
	}

	public final void onStop() {
		super.onStop();
	}
}
