package app.bluray.menu;

public final class ShopPanel extends GameSprite {
	public ShopPanel(int id, int locId, int w, int h, int depth, int frm, int pg, AppController app) {
		super(2449, 786, 64, 56, 3584, 1, 3, app, null);
	}

	/**
	 * Branches on resources[6] being 1 or 0. The two branches differ only in the piece passed, 9
	 * or 4. Any other value does nothing.
	 */
	public final void moveDown() {
		if (app.resources[6].isEqualInt(1)) {
			Board nav = app.navigator;
			GameSprite mainMenu = nav.getPiece(54);
			mainMenu.collapse();

			nav = app.navigator;
			// onStop runs only while that piece is alternate. activate always follows. The pair
			// repeats after the collapse of getPiece(41).
			if (nav.getPiece(9).alternate) {
				nav = app.navigator;
				nav.getPiece(9).onStop();
			}

			nav = app.navigator;
			nav.getPiece(9).activate();

			nav = app.navigator;
			nav.getPiece(41).collapse();

			nav = app.navigator;
			if (nav.getPiece(9).alternate) {
				nav = app.navigator;
				nav.getPiece(9).onStop();
			}

			nav = app.navigator;
			nav.getPiece(9).activate();
		}

		if (app.resources[6].isEqualInt(0)) {
			Board nav = app.navigator;
			GameSprite mainMenu = nav.getPiece(54);
			mainMenu.collapse();

			nav = app.navigator;
			if (nav.getPiece(4).alternate) {
				nav = app.navigator;
				nav.getPiece(4).onStop();
			}

			nav = app.navigator;
			nav.getPiece(4).activate();

			nav = app.navigator;
			nav.getPiece(41).collapse();

			nav = app.navigator;
			if (nav.getPiece(4).alternate) {
				nav = app.navigator;
				nav.getPiece(4).onStop();
			}

			nav = app.navigator;
			nav.getPiece(4).activate();
		}
	}

	/**
	 * setCurrentPage and expand() happen only when getPiece(54) is not selected.
	 * finishAndCheck runs either way.
	 */
	public final void moveRight() {
		Board nav = app.navigator;
		GameSprite mainMenu = nav.getPiece(54);
		if (!mainMenu.selected) {
			nav = app.navigator;
			mainMenu = nav.getPiece(54);
			mainMenu.group.setCurrentPage(3);

			nav = app.navigator;
			nav.getPiece(46).activate();

			nav = app.navigator;
			nav.getPiece(54).expand();
		}

		app.finishAndCheck();
	}

	public final void moveLeft() {
		Board nav = app.navigator;
		GameSprite mainMenu = nav.getPiece(54);
		if (!mainMenu.selected) {
			nav = app.navigator;
			mainMenu = nav.getPiece(54);
			mainMenu.group.setCurrentPage(2);

			nav = app.navigator;
			nav.getPiece(44).activate();

			nav = app.navigator;
			nav.getPiece(54).expand();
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

		Board nav = app.navigator;
		GameSprite mainMenu = nav.getPiece(47);
		if (!mainMenu.selected) {
			nav = app.navigator;
			mainMenu = nav.getPiece(47);
			mainMenu.group.setCurrentPage(0);

			nav = app.navigator;
			nav.getPiece(48).activate();

			nav = app.navigator;
			nav.getPiece(47).expand();
		}

		app.finishAndCheck();

		nav = app.navigator;
		mainMenu = nav.getPiece(58);
		if (!mainMenu.selected) {
			nav = app.navigator;
			mainMenu = nav.getPiece(58);
			mainMenu.group.setCurrentPage(0);

			nav = app.navigator;
			nav.getPiece(48).activate();

			nav = app.navigator;
			nav.getPiece(58).expand();
		}

		app.finishAndCheck();
	}

	public final void onStop() {
		super.onStop();
	}
}
