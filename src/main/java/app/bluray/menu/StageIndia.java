package app.bluray.menu;

public final class StageIndia extends Piece {

	public StageIndia(final int inX, final int inY, final int inWidth, final int inHeight, final int inImgIndex, final int inIndicator, final int inLayerIndex, final GameConfig config) {
		super(1350, 880, 92, 93, 8556, 1, 3, config, null);
	}


	public final void refreshIndicators() {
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

		// Each block opens its element only while it is closed, with selection 0 and element 17
		// shown; an open element keeps its selection.
		if (!this.gameState.navigator.getElement(16).opened) {
			this.gameState.navigator.getElement(16).selector.select(0);
			this.gameState.navigator.getElement(17).show();
			this.gameState.navigator.getElement(16).open();
		}

		// finishAndCheck runs after each block whether or not it opened anything.
		this.gameState.finishAndCheck();

		if (!this.gameState.navigator.getElement(29).opened) {
			this.gameState.navigator.getElement(29).selector.select(0);
			this.gameState.navigator.getElement(17).show();
			this.gameState.navigator.getElement(29).open();
		}

		this.gameState.finishAndCheck();

	}

	public final void exit() {
		super.exit();
	}
}
