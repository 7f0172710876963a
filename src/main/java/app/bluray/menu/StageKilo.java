package app.bluray.menu;

public final class StageKilo extends Piece {

	public StageKilo(final int inX, final int inY, final int inWidth, final int inHeight, final int inImgIndex, final int inIndicator, final int inLayerIndex, final GameConfig config) {
		super(2373, 570, 92, 93, 8556, 1, 3, config, null);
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

		// Mode 1 here matches resources[5] = 1 below, the same pairing the stage enter() methods
		// use.
		this.gameState.playerControl.setMode(1);
		this.gameState.navigator.getElement(11).dismiss();
		// finishAndCheck separates the dismiss, the show and the resource write.
		this.gameState.finishAndCheck();
		this.gameState.navigator.getElement(13).show();
		this.gameState.finishAndCheck();
		this.gameState.resources[5].number = 1.0D;
		this.gameState.finishAndCheck();

	}

	public final void exit() {
		super.exit();
	}
}
