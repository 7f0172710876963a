package app.bluray.menu;

public final class StageHotel extends GameSprite {

	public StageHotel(final int x, final int y, final int width, final int height, final int pixelCount, final int unused, final int frameCount, final AppController app) {
		super(1145, 880, 92, 93, 8556, 1, 3, app, null);
	}


	public final void moveDown() {
		this.app.navigator.refreshPieces();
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

		// Piece 10 is expanded with page 0 and piece 11 activated only while it is collapsed; an
		// expanded piece 10 keeps its page.
		if (!this.app.navigator.getPiece(10).selected) {
			this.app.navigator.getPiece(10).group.setCurrentPage(0);
			this.app.navigator.getPiece(11).activate();
			this.app.navigator.getPiece(10).expand();
		}

		// finishAndCheck runs whether or not piece 10 was expanded.
		this.app.finishAndCheck();

	}

	public final void onStop() {
		super.onStop();
	}
}
