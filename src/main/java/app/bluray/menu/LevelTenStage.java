package app.bluray.menu;

public final class LevelTenStage extends GameSprite {
	public LevelTenStage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		super(1658, -173, 64, 56, 3584, 1, 3, app, null);
	}

	public final void moveDown() {
		// moveDown sets page 4 and moveUp page 2; each activates piece page + 48 (52, 50).
		this.app.navigator.getPiece(58).group.setCurrentPage(4);
		this.app.navigator.getPiece(52).activate();
	}

	/**
	 * Left and right moves do nothing here.
	 */
	public final void moveRight() {
	}

	public final void moveLeft() {
	}

	public final void moveUp() {
		this.app.navigator.getPiece(58).group.setCurrentPage(2);
		this.app.navigator.getPiece(50).activate();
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
		this.app.playerControl.playAt(9, 0);
		this.app.playerControl.skipEndOfMedia = true;
		// resources[2] is the first playAt argument plus 5: 9 + 5 = 14.
		this.app.resources[2].number = 14.0D;
		this.app.finishAndCheck();
	}

	public final void onStop() {
		super.onStop();
	}
}
