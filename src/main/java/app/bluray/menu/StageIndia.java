package app.bluray.menu;

public final class StageIndia extends GameSprite {

	public StageIndia(final int x, final int y, final int width, final int height, final int pixelCount, final int unused, final int frameCount, final AppController app) {
		super(1350, 880, 92, 93, 8556, 1, 3, app, null);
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

		// Each block expands its piece only while it is collapsed, with page 0 and piece 17
		// activated; an expanded piece keeps its page.
		if (!this.app.navigator.getPiece(16).selected) {
			this.app.navigator.getPiece(16).group.setCurrentPage(0);
			this.app.navigator.getPiece(17).activate();
			this.app.navigator.getPiece(16).expand();
		}

		// finishAndCheck runs after each block whether or not it expanded anything.
		this.app.finishAndCheck();

		if (!this.app.navigator.getPiece(29).selected) {
			this.app.navigator.getPiece(29).group.setCurrentPage(0);
			this.app.navigator.getPiece(17).activate();
			this.app.navigator.getPiece(29).expand();
		}

		this.app.finishAndCheck();

	}

	public final void onStop() {
		super.onStop();
	}
}
