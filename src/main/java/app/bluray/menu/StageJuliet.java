package app.bluray.menu;

public final class StageJuliet extends GameSprite {

	public StageJuliet(final int x, final int y, final int width, final int height, final int pixelCount, final int unused, final int frameCount, final AppController app) {
		super(1568, 880, 92, 93, 8556, 1, 3, app, null);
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
