package app.bluray.menu;

public final class StageGolf extends Piece {

	public StageGolf(final int inX, final int inY, final int inWidth, final int inHeight, final int inImgIndex, final int inIndicator, final int inLayerIndex, final GameConfig config) {
		super(994, 880, 92, 93, 8556, 1, 3, config, null);
	}

	public final void refreshIndicators() {
		// This only resets the navigator; no indicator here depends on resources[6].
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

		// Unlike the stages above, this one does not write resources[2] or resources[3].
		this.gameState.navigator.resetAll();

		// A resources[5] value other than 1 or 2 keeps the current mode.
		if (this.gameState.resources[5].isEqualInt(1))
			this.gameState.playerControl.setMode(1);

		if (this.gameState.resources[5].isEqualInt(2))
			this.gameState.playerControl.setMode(2);

		if (this.gameState.resources[1].isEqualInt(1)) {
			this.gameState.playerControl.setLevel(1);
			this.gameState.playerControl.setEnabled(true);
			// The second argument is 0 whatever resources[3] holds.
			this.gameState.playerControl.configure(2, 0);
			this.gameState.playerControl.ready = true;
		}

		if (this.gameState.resources[1].isEqualInt(2)) {
			this.gameState.playerControl.setLevel(2);
			this.gameState.playerControl.setEnabled(true);
			this.gameState.playerControl.configure(2, 0);
			this.gameState.playerControl.ready = true;
		}

		if (this.gameState.resources[1].isEqualInt(3)) {
			this.gameState.playerControl.setLevel(3);
			this.gameState.playerControl.setEnabled(true);
			this.gameState.playerControl.configure(2, 0);
			this.gameState.playerControl.ready = true;
		}

	}

	public final void exit() {
		super.exit();
	}
}
