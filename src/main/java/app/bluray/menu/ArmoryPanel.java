package app.bluray.menu;

public final class ArmoryPanel extends GameSprite {
	public ArmoryPanel(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		super(2740, 786, 64, 56, 3584, 1, 3, app, null);
	}

	/**
	 * Branches on resources[6] being 1 or 0, differing only in piece 9 or 4. Any other value does
	 * nothing.
	 */
	public final void moveDown() {
		if (app.resources[6].isEqualInt(1)) {
			app.navigator.getPiece(54).collapse();

			// onStop runs only while the piece is alternate. activate always follows, and the
			// pair repeats after piece 41 is collapsed.
			if (app.navigator.getPiece(9).alternate) {
				app.navigator.getPiece(9).onStop();
			}

			app.navigator.getPiece(9).activate();

			app.navigator.getPiece(41).collapse();

			if (app.navigator.getPiece(9).alternate) {
				app.navigator.getPiece(9).onStop();
			}

			app.navigator.getPiece(9).activate();
		}

		if (app.resources[6].isEqualInt(0)) {
			app.navigator.getPiece(54).collapse();

			if (app.navigator.getPiece(4).alternate) {
				app.navigator.getPiece(4).onStop();
			}

			app.navigator.getPiece(4).activate();

			app.navigator.getPiece(41).collapse();

			if (app.navigator.getPiece(4).alternate) {
				app.navigator.getPiece(4).onStop();
			}

			app.navigator.getPiece(4).activate();
		}
	}

	/**
	 * Unlike moveLeft, the setCurrentPage here is unconditional, with no check of the
	 * selected flag.
	 */
	public final void moveRight() {
		app.navigator.getPiece(54).group.setCurrentPage(0);

		app.navigator.getPiece(42).activate();

		app.navigator.getPiece(46).refresh();

		app.finishAndCheck();
	}

	/**
	 * Collapses piece 54. Piece 45 is stopped if alternate and then activated. enter() repeats
	 * the same sequence.
	 */
	public final void moveLeft() {
		app.navigator.getPiece(54).collapse();

		if (app.navigator.getPiece(45).alternate) {
			app.navigator.getPiece(45).onStop();
		}

		app.navigator.getPiece(45).activate();

		app.navigator.getPiece(46).refresh();

		app.finishAndCheck();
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

		app.navigator.getPiece(54).collapse();

		if (app.navigator.getPiece(45).alternate) {
			app.navigator.getPiece(45).onStop();
		}

		app.navigator.getPiece(45).activate();

		app.navigator.getPiece(46).refresh();

		app.finishAndCheck();
	}

	public final void onStop() {
		super.onStop();
	}
}
