/*
 * Menu stage that, on entry, refreshes the navigator's pieces, starts playback at (6, 0) with
 * end-of-media skipping on, and records 11 in resources[2]. A down move switches piece 58's group
 * to page 1; the other moves do nothing.
 */
package app.bluray.menu;

public final class LevelEightStage extends GameSprite {
	public LevelEightStage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		// The superclass gets fixed literals; 3584 is 64 × 56.
		super(1765, -332, 64, 56, 3584, 1, 3, app, null);
	}

	public final void moveDown() {
		// The piece activated is the piece-58 page plus 48: page 1 activates 49.
		this.app.navigator.getPiece(58).group.setCurrentPage(1);
		this.app.navigator.getPiece(49).activate();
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
		this.app.navigator.refreshPieces();
		this.app.playerControl.playAt(6, 0);
		this.app.playerControl.skipEndOfMedia = true;
		// resources[2] is the first playAt argument plus 5: 6 + 5 = 11.
		this.app.resources[2].number = 11.0D;
		this.app.finishAndCheck();
	}

	public final void onStop() {
		super.onStop();
	}
}
