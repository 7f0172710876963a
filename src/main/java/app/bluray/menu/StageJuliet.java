package app.bluray.menu;

public final class StageJuliet extends Piece {

	public StageJuliet(final int inX, final int inY, final int inWidth, final int inHeight, final int inImgIndex, final int inIndicator, final int inLayerIndex, final GameConfig config) {
		super(1568, 880, 92, 93, 8556, 1, 3, config, null);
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

		// Elements 41 and 54 both show element 42 with selection 0, and only while closed; open
		// ones are left as they are.
		if (!this.gameState.navigator.getElement(41).opened) {
			this.gameState.navigator.getElement(41).selector.select(0);
			this.gameState.navigator.getElement(42).show();
			this.gameState.navigator.getElement(41).open();
		}

		// finishAndCheck follows each block whether or not anything was opened.
		this.gameState.finishAndCheck();

		if (!this.gameState.navigator.getElement(54).opened) {
			this.gameState.navigator.getElement(54).selector.select(0);
			this.gameState.navigator.getElement(42).show();
			this.gameState.navigator.getElement(54).open();
		}

		this.gameState.finishAndCheck();

	}

	public final void exit() {
		super.exit();
	}

}
