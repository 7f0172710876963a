package app.bluray.menu;

public final class StageJuliet extends GameSprite {

	public StageJuliet(final int inX, final int inY, final int inWidth, final int inHeight, final int inImgIndex, final int inIndicator, final int inLayerIndex, final AppController config) {
		super(1568, 880, 92, 93, 8556, 1, 3, config, null);
	}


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

		// Pieces 41 and 54 both activate piece 42 with page 0, and only while collapsed; expanded
		// ones are left as they are.
		if (!this.app.navigator.getPiece(41).selected) {
			this.app.navigator.getPiece(41).group.setCurrentPage(0);
			this.app.navigator.getPiece(42).activate();
			this.app.navigator.getPiece(41).expand();
		}

		// finishAndCheck follows each block whether or not anything was expanded.
		this.app.finishAndCheck();

		if (!this.app.navigator.getPiece(54).selected) {
			this.app.navigator.getPiece(54).group.setCurrentPage(0);
			this.app.navigator.getPiece(42).activate();
			this.app.navigator.getPiece(54).expand();
		}

		this.app.finishAndCheck();

	}

	public final void onStop() {
		super.onStop();
	}

}
