package app.bluray.menu;

public final class LevelElevenStage extends GameSprite {
	public LevelElevenStage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		super(1580, -122, 64, 56, 3584, 1, 3, app, null);
	}

	public final void moveDown() {
		// Page 5 activates piece 53 and moveUp's page 3 activates 51: piece = page + 48.
		this.app.navigator.getPiece(58).group.setCurrentPage(5);
		this.app.navigator.getPiece(53).activate();
	}

	/**
	 * Left and right moves do nothing here.
	 */
	public final void moveRight() {
	}

	public final void moveLeft() {
	}

	public final void moveUp() {
		this.app.navigator.getPiece(58).group.setCurrentPage(3);
		this.app.navigator.getPiece(51).activate();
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
		this.app.playerControl.playAt(10, 0);
		this.app.playerControl.skipEndOfMedia = true;
		// resources[2] is the first playAt argument plus 5: 10 + 5 = 15.
		this.app.resources[2].number = 15.0D;
		this.app.finishAndCheck();
	}

	public final void onStop() {
		super.onStop();
	}
}
