package app.bluray.menu;

public final class StageAlpha extends Piece {

	public StageAlpha(final int inX, final int inY, final int inWidth, final int inHeight, final int inImgIndex, final int inIndicator, final int inLayerIndex, final GameConfig config) {
		super(2086, 786, 64, 56, 14 << 8, 1, 3, config, null);
	}


	public final void refreshIndicators() {

		// Only resources[6] values 1 and 0 act: 1 drives element 8, 0 drives element 3, and any
		// other value changes nothing.
		if (this.gameState.resources[6].isEqualInt(1)) {
			this.gameState.navigator.getElement(16).release();

			// Hiding a shown element first means each show() starts from a hidden element.
			if (this.gameState.navigator.getElement(8).shown)
				this.gameState.navigator.getElement(8).hide();

			this.gameState.navigator.getElement(8).show();
			this.gameState.navigator.getElement(29).release();

			if (this.gameState.navigator.getElement(8).shown)
				this.gameState.navigator.getElement(8).hide();

			this.gameState.navigator.getElement(8).show();
		}

		if (this.gameState.resources[6].isEqualInt(0)) {
			this.gameState.navigator.getElement(16).release();

			if (this.gameState.navigator.getElement(3).shown)
				this.gameState.navigator.getElement(3).hide();

			this.gameState.navigator.getElement(3).show();
			this.gameState.navigator.getElement(29).release();

			if (this.gameState.navigator.getElement(3).shown)
				this.gameState.navigator.getElement(3).hide();

			this.gameState.navigator.getElement(3).show();
		}

	}

	public final void activate() {

		// Element 29 is opened only once, but the select and show after finishAndCheck run on
		// every call.
		if (!this.gameState.navigator.getElement(29).opened) {
			this.gameState.navigator.getElement(29).selector.select(3);
			this.gameState.navigator.getElement(20).show();
			this.gameState.navigator.getElement(29).open();
		}

		this.gameState.finishAndCheck();
		// The selector index plus 17 gives the shown element: 3 and 20 here, 1 and 18 in
		// deactivate().
		this.gameState.navigator.getElement(29).selector.select(3);
		this.gameState.navigator.getElement(20).show();

	}

	public final void deactivate() {

		if (!this.gameState.navigator.getElement(29).opened) {
			this.gameState.navigator.getElement(29).selector.select(1);
			this.gameState.navigator.getElement(18).show();
			this.gameState.navigator.getElement(29).open();
		}

		this.gameState.finishAndCheck();
		this.gameState.navigator.getElement(29).selector.select(1);
		this.gameState.navigator.getElement(18).show();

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

		this.gameState.navigator.resetAll();
		// In each stage that sets them, resources[2] is resources[3] plus 100: 103 and 3 here.
		this.gameState.resources[2].number = 103.0D;
		this.gameState.finishAndCheck();
		this.gameState.resources[3].number = 3.0D;
		this.gameState.finishAndCheck();

		if (this.gameState.resources[5].isEqualInt(1))
			this.gameState.playerControl.setMode(1);

		if (this.gameState.resources[5].isEqualInt(2))
			this.gameState.playerControl.setMode(2);

		// Levels outside 1 to 3 leave playerControl untouched and ready unset.
		if (this.gameState.resources[1].isEqualInt(1)) {
			this.gameState.playerControl.setLevel(1);
			this.gameState.playerControl.setEnabled(true);
			// The second argument is resources[3] minus one: 3 gives 2.
			this.gameState.playerControl.configure(2, 2);
			this.gameState.playerControl.ready = true;
		}

		if (this.gameState.resources[1].isEqualInt(2)) {
			this.gameState.playerControl.setLevel(2);
			this.gameState.playerControl.setEnabled(true);
			this.gameState.playerControl.configure(2, 2);
			this.gameState.playerControl.ready = true;
		}

		if (this.gameState.resources[1].isEqualInt(3)) {
			this.gameState.playerControl.setLevel(3);
			this.gameState.playerControl.setEnabled(true);
			this.gameState.playerControl.configure(2, 2);
			this.gameState.playerControl.ready = true;
		}

	}

	public final void exit() {
		super.exit();
	}
}
