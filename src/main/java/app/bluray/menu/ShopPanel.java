package app.bluray.menu;

public final class ShopPanel extends GameSprite {
	public ShopPanel(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		super(2449, 786, 64, 56, 3584, 1, 3, app, null);
	}

	/**
	 * Branches on resources[6] being 1 or 0. The two branches differ only in the piece passed, 9
	 * or 4. Any other value does nothing.
	 */
	public final void moveDown() {
		if (app.resources[6].isEqualInt(1)) {
			app.navigator.getPiece(54).collapse();

			// onStop runs only while that piece is alternate. activate always follows. The pair
			// repeats after the collapse of getPiece(41).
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
	 * setCurrentPage and expand() happen only when getPiece(54) is not selected.
	 * finishAndCheck runs either way.
	 */
	public final void moveRight() {
		if (!app.navigator.getPiece(54).selected) {
			app.navigator.getPiece(54).group.setCurrentPage(3);

			app.navigator.getPiece(46).activate();

			app.navigator.getPiece(54).expand();
		}

		app.finishAndCheck();
	}

	public final void moveLeft() {
		if (!app.navigator.getPiece(54).selected) {
			app.navigator.getPiece(54).group.setCurrentPage(2);

			app.navigator.getPiece(44).activate();

			app.navigator.getPiece(54).expand();
		}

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

	/**
	 * The same guarded selection runs for pieces 47 and 58. Each is followed by its own
	 * finishAndCheck.
	 */
	public final void enter() {
		super.enter();

		if (!app.navigator.getPiece(47).selected) {
			app.navigator.getPiece(47).group.setCurrentPage(0);

			app.navigator.getPiece(48).activate();

			app.navigator.getPiece(47).expand();
		}

		app.finishAndCheck();

		if (!app.navigator.getPiece(58).selected) {
			app.navigator.getPiece(58).group.setCurrentPage(0);

			app.navigator.getPiece(48).activate();

			app.navigator.getPiece(58).expand();
		}

		app.finishAndCheck();
	}

	public final void onStop() {
		super.onStop();
	}
}
