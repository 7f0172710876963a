package app.bluray.menu;

public final class StageLima extends Piece {

	public StageLima(final int inX, final int inY, final int inWidth, final int inHeight, final int inImgIndex, final int inIndicator, final int inLayerIndex, final GameConfig config) {
		super(1948, 629, 64, 56, 14 << 8, 1, 3, config, null);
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

		// Mode 2 here matches resources[5] = 2 below, the same pairing the stage enter() methods
		// use.
		this.gameState.playerControl.setMode(2);
		this.gameState.navigator.getElement(12).dismiss();
		// finishAndCheck separates the dismiss, the show and the resource write.
		this.gameState.finishAndCheck();
		this.gameState.navigator.getElement(13).show();
		this.gameState.finishAndCheck();
		this.gameState.resources[5].number = 2.0D;
		this.gameState.finishAndCheck();

	}

	public final void exit() {
		super.exit();
	}

}
