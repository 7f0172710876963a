package app.bluray.menu;

public final class StageHotel extends Piece {

	public StageHotel(final int inX, final int inY, final int inWidth, final int inHeight, final int inImgIndex, final int inIndicator, final int inLayerIndex, final GameConfig config) {
		super(1145, 880, 92, 93, 8556, 1, 3, config, null);
	}


	public final void refreshIndicators() {
		this.gameState.navigator.resetAll();
	}

	public final void activate() {
	}

	public final void deactivate() {
	}

	public final void reset() {
	}

	public final void update() {
		super.update();
	}

	public final void render() {
		super.render();
	}

	public final void enter() {
		super.enter();

		// Element 10 is opened with selection 0 and element 11 shown only while it is closed; an
		// open element 10 keeps its selection.
		if (!this.gameState.navigator.getElement(10).opened) {
			this.gameState.navigator.getElement(10).selector.select(0);
			this.gameState.navigator.getElement(11).show();
			this.gameState.navigator.getElement(10).open();
		}

		// finishAndCheck runs whether or not element 10 was opened.
		this.gameState.finishAndCheck();

	}

	public final void exit() {
		super.exit();
	}
}
