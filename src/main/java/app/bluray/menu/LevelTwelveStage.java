/*
 * Menu stage that refreshes the navigator's pieces on entry, plays from (7, 0) with end-of-media
 * skipping, and records 12 in resources[2]. Up and down switch piece 58's group to page 0 or 2 and
 * activate the matching piece; left and right do nothing.
 */
package app.bluray.menu;

public final class LevelTwelveStage extends GameSprite {
	public LevelTwelveStage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		// Each instance passes GameSprite the same literals; 3584 = 64 × 56.
		super(1695, -276, 64, 56, 3584, 1, 3, app, null);
	}

	public final void moveDown() {
		// Page 2 activates piece 50; moveUp's page 0 activates 48, both page + 48.
		this.app.navigator.getPiece(58).group.setCurrentPage(2);
		this.app.navigator.getPiece(50).activate();
	}

	/**
	 * Left and right moves do nothing here.
	 */
	public final void moveRight() {
	}

	public final void moveLeft() {
	}

	public final void moveUp() {
		this.app.navigator.getPiece(58).group.setCurrentPage(0);
		this.app.navigator.getPiece(48).activate();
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
		this.app.playerControl.playAt(7, 0);
		this.app.playerControl.skipEndOfMedia = true;
		// resources[2] is the first playAt argument plus 5: 7 + 5 = 12.
		this.app.resources[2].number = 12.0D;
		this.app.finishAndCheck();
	}

	public final void onStop() {
		super.onStop();
	}
}
