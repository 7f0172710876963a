/*
 * Menu stage driven by direction moves and entry. On entry it refreshes the navigator's pieces,
 * plays from (4, 0) with end-of-media skipping, and writes 3 to resources[2]. Left and right
 * switch piece 54's group to page 0 or 2; down, depending on resources[6], collapses pieces 54 and
 * 41 and re-activates piece 4 or 9.
 */
package app.bluray.menu;

public final class LevelTwoStage extends GameSprite {
	public LevelTwoStage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		// Fixed literals reach GameSprite regardless of the arguments; 3584 = 64 × 56.
		super(2120, 786, 64, 56, 3584, 1, 3, app, null);
	}

	public final void moveDown() {
		// Same two branches as LevelOneStage: values of resources[6] other than 1 or 0 change
		// nothing.
		if(this.app.resources[6].isEqualInt(1)) {
			// With resources[6] = 1 the target is piece 9; with 0 it is piece 4.
			this.app.navigator.getPiece(54).collapse();
			if(this.app.navigator.getPiece(9).alternate) {
				this.app.navigator.getPiece(9).onStop();
			}

			this.app.navigator.getPiece(9).activate();
			// After piece 41 collapses, the same piece is released if pressed and activated again,
			// so it ends as the last piece activated.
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
		// Here the activated piece is the page plus 42: page 2 activates 44, page 0 activates 42.
		this.app.navigator.getPiece(54).group.setCurrentPage(2);
		this.app.navigator.getPiece(44).activate();
	}

	public final void moveLeft() {
		this.app.navigator.getPiece(54).group.setCurrentPage(0);
		this.app.navigator.getPiece(42).activate();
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
		this.app.playerControl.playAt(4, 0);
		this.app.playerControl.skipEndOfMedia = true;
		// finishAndCheck() follows the write to resources[2], as with every resources write in
		// these stages.
		this.app.resources[2].number = 3.0D;
		this.app.finishAndCheck();
	}

	public final void onStop() {
		super.onStop();
	}
}
