/*
 * Menu stage that plays from (8, 0) on entry and records 13 in resources[2], after refreshing the
 * navigator's pieces. Up and down switch piece 58's group between pages 1 and 3 and activate the
 * matching piece; left and right are empty.
 */
package app.bluray.menu;

public final class LevelThirteenStage extends GameSprite {
	public LevelThirteenStage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		// Fixed literals go to GameSprite whatever the arguments; 3584 equals 64 × 56.
		super(1573, -226, 64, 56, 3584, 1, 3, app, null);
	}

	public final void moveDown() {
		// Page 3 activates piece 51; moveUp's page 1 activates 49, both page + 48.
		this.app.navigator.getPiece(58).group.setCurrentPage(3);
		this.app.navigator.getPiece(51).activate();
	}

	/**
	 * Left and right moves do nothing here.
	 */
	public final void moveRight() {
	}

	public final void moveLeft() {
	}

	public final void moveUp() {
		this.app.navigator.getPiece(58).group.setCurrentPage(1);
		this.app.navigator.getPiece(49).activate();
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
		this.app.playerControl.playAt(8, 0);
		this.app.playerControl.skipEndOfMedia = true;
		// resources[2] is the first playAt argument plus 5: 8 + 5 = 13.
		this.app.resources[2].number = 13.0D;
		this.app.finishAndCheck();
	}

	public final void onStop() {
		super.onStop();
	}
}
