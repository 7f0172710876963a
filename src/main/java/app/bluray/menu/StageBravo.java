package app.bluray.menu;

public final class StageBravo extends Piece {

	public StageBravo(final int inX, final int inY, final int inWidth, final int inHeight, final int inImgIndex, final int inIndicator, final int inLayerIndex, final GameConfig config) {
		super(2013, 786, 64, 56, 14 << 8, 1, 3, config, null);
	}

	public final void refreshIndicators() {

		// resources[6] equal to 1 works on element 8 and equal to 0 on element 3; other values
		// skip both blocks.
		if (this.gameState.resources[6].isEqualInt(1)) {
			this.gameState.navigator.getElement(16).release();

			// show() is always reached with the element hidden, since a shown one is hidden first.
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

		// open() runs only while element 29 is closed; selection 2 and element 19 are applied
		// again below on every call.
		if (!this.gameState.navigator.getElement(29).opened) {
			this.gameState.navigator.getElement(29).selector.select(2);
			this.gameState.navigator.getElement(19).show();
			this.gameState.navigator.getElement(29).open();
		}

		this.gameState.finishAndCheck();
		// The selector index and the element differ by 17: 2 with 19 here, 0 with 17 in
		// deactivate().
		this.gameState.navigator.getElement(29).selector.select(2);
		this.gameState.navigator.getElement(19).show();

	}

	public final void deactivate() {

		if (!this.gameState.navigator.getElement(29).opened) {
			this.gameState.navigator.getElement(29).selector.select(0);
			this.gameState.navigator.getElement(17).show();
			this.gameState.navigator.getElement(29).open();
		}

		this.gameState.finishAndCheck();
		this.gameState.navigator.getElement(29).selector.select(0);
		this.gameState.navigator.getElement(17).show();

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
		// resources[2] stays resources[3] plus 100: 102 and 2. finishAndCheck follows each write.
		this.gameState.resources[2].number = 102.0D;
		this.gameState.finishAndCheck();
		this.gameState.resources[3].number = 2.0D;
		this.gameState.finishAndCheck();

		// A resources[5] value other than 1 or 2 keeps the current mode.
		if (this.gameState.resources[5].isEqualInt(1))
			this.gameState.playerControl.setMode(1);

		if (this.gameState.resources[5].isEqualInt(2))
			this.gameState.playerControl.setMode(2);

		// Only levels 1 to 3 set ready; any other resources[1] value leaves playerControl as it
		// was.
		if (this.gameState.resources[1].isEqualInt(1)) {
			this.gameState.playerControl.setLevel(1);
			this.gameState.playerControl.setEnabled(true);
			// The second argument is resources[3] minus one: 2 gives 1.
			this.gameState.playerControl.configure(2, 1);
			this.gameState.playerControl.ready = true;
		}

		if (this.gameState.resources[1].isEqualInt(2)) {
			this.gameState.playerControl.setLevel(2);
			this.gameState.playerControl.setEnabled(true);
			this.gameState.playerControl.configure(2, 1);
			this.gameState.playerControl.ready = true;
		}

		if (this.gameState.resources[1].isEqualInt(3)) {
			this.gameState.playerControl.setLevel(3);
			this.gameState.playerControl.setEnabled(true);
			this.gameState.playerControl.configure(2, 1);
			this.gameState.playerControl.ready = true;
		}

	}

	public final void exit() {
		super.exit();
	}
}
