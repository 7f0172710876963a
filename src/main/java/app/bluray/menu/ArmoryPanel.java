package app.bluray.menu;

public final class ArmoryPanel extends GameSprite {
	public ArmoryPanel(int id, int locId, int w, int h, int depth, int frm, int pg, AppController app) {
		super(2740, 786, 64, 56, 3584, 1, 3, app, null);
	}

	/**
	 * Branches on resources[6] being 1 or 0, differing only in piece 9 or 4. Any other value does
	 * nothing.
	 */
	public final void moveDown() {
		if (app.resources[6].isEqualInt(1)) {
			Board nav = app.navigator;
			GameSprite mainMenu = nav.getPiece(54);
			mainMenu.collapse();

			nav = app.navigator;
			// onStop runs only while the piece is alternate. activate always follows, and the
			// pair repeats after piece 41 is collapsed.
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
	 * Unlike moveLeft, the setCurrentPage here is unconditional, with no check of the
	 * selected flag.
	 */
	public final void moveRight() {
		Board nav = app.navigator;
		GameSprite mainMenu = nav.getPiece(54);
		mainMenu.group.setCurrentPage(0);

		nav = app.navigator;
		nav.getPiece(42).activate();

		nav = app.navigator;
		nav.getPiece(46).refresh();

		app.finishAndCheck();
	}

	/**
	 * Collapses piece 54. Piece 45 is stopped if alternate and then activated. enter() repeats
	 * the same sequence.
	 */
	public final void moveLeft() {
		Board nav = app.navigator;
		GameSprite mainMenu = nav.getPiece(54);
		mainMenu.collapse();

		nav = app.navigator;
		if (nav.getPiece(45).alternate) {
			nav = app.navigator;
			nav.getPiece(45).onStop();
		}

		nav = app.navigator;
		nav.getPiece(45).activate();

		nav = app.navigator;
		nav.getPiece(46).refresh();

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

		Board nav = app.navigator;
		GameSprite mainMenu = nav.getPiece(54);
		mainMenu.collapse();

		nav = app.navigator;
		if (nav.getPiece(45).alternate) {
			nav = app.navigator;
			nav.getPiece(45).onStop();
		}

		nav = app.navigator;
		nav.getPiece(45).activate();

		nav = app.navigator;
		nav.getPiece(46).refresh();

		app.finishAndCheck();
	}

	public final void onStop() {
		super.onStop();
	}
}
