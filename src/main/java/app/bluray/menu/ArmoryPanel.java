package app.bluray.menu;

public final class ArmoryPanel extends GameSprite {
	public ArmoryPanel(int id, int locId, int w, int h, int depth, int frm, int pg, AppController app) {
		super(2740, 786, 64, 56, 3584, 1, 3, app, null);
	}

	/**
	 * Branches on resources[6] being 1 or 0, differing only in page 9 or 4. Any other value does
	 * nothing.
	 */
	public final void handleInput() {
		if (app.resources[6].isEqualInt(1)) {
			Navigator nav = app.navigator;
			GameSprite mainMenu = nav.setCurrentPage(54);
			mainMenu.resetToFirstFrame();

			nav = app.navigator;
			// onStop runs only while the page is alternate. onResetBegin always follows, and the
			// pair repeats after page 41 is reset.
			if (nav.setCurrentPage(9).alternate) {
				nav = app.navigator;
				nav.setCurrentPage(9).onStop();
			}

			nav = app.navigator;
			nav.setCurrentPage(9).onResetBegin();

			nav = app.navigator;
			nav.setCurrentPage(41).resetToFirstFrame();

			nav = app.navigator;
			if (nav.setCurrentPage(9).alternate) {
				nav = app.navigator;
				nav.setCurrentPage(9).onStop();
			}

			nav = app.navigator;
			nav.setCurrentPage(9).onResetBegin();
		}

		if (app.resources[6].isEqualInt(0)) {
			Navigator nav = app.navigator;
			GameSprite mainMenu = nav.setCurrentPage(54);
			mainMenu.resetToFirstFrame();

			nav = app.navigator;
			if (nav.setCurrentPage(4).alternate) {
				nav = app.navigator;
				nav.setCurrentPage(4).onStop();
			}

			nav = app.navigator;
			nav.setCurrentPage(4).onResetBegin();

			nav = app.navigator;
			nav.setCurrentPage(41).resetToFirstFrame();

			nav = app.navigator;
			if (nav.setCurrentPage(4).alternate) {
				nav = app.navigator;
				nav.setCurrentPage(4).onStop();
			}

			nav = app.navigator;
			nav.setCurrentPage(4).onResetBegin();
		}
	}

	/**
	 * Unlike the secondary action, the selection here is unconditional, with no check of the
	 * selected flag.
	 */
	public final void onPrimaryAction() {
		Navigator nav = app.navigator;
		GameSprite mainMenu = nav.setCurrentPage(54);
		mainMenu.group.select(0);

		nav = app.navigator;
		nav.setCurrentPage(42).onResetBegin();

		nav = app.navigator;
		nav.setCurrentPage(46).refresh();

		app.finishAndCheck();
	}

	/**
	 * Resets page 54 to its first frame. Page 45 is stopped if alternate and then reset. onRefresh
	 * repeats the same sequence.
	 */
	public final void onSecondaryAction() {
		Navigator nav = app.navigator;
		GameSprite mainMenu = nav.setCurrentPage(54);
		mainMenu.resetToFirstFrame();

		nav = app.navigator;
		if (nav.setCurrentPage(45).alternate) {
			nav = app.navigator;
			nav.setCurrentPage(45).onStop();
		}

		nav = app.navigator;
		nav.setCurrentPage(45).onResetBegin();

		nav = app.navigator;
		nav.setCurrentPage(46).refresh();

		app.finishAndCheck();
	}

	public final void onIdle() {
	}

	public final void onResetBegin() {
		super.onResetBegin();
	}

	public final void onResetEnd() {
		super.onResetEnd();
	}

	public final void onRefresh() {
		super.onRefresh();

		Navigator nav = app.navigator;
		GameSprite mainMenu = nav.setCurrentPage(54);
		mainMenu.resetToFirstFrame();

		nav = app.navigator;
		if (nav.setCurrentPage(45).alternate) {
			nav = app.navigator;
			nav.setCurrentPage(45).onStop();
		}

		nav = app.navigator;
		nav.setCurrentPage(45).onResetBegin();

		nav = app.navigator;
		nav.setCurrentPage(46).refresh();

		app.finishAndCheck();
	}

	public final void onStop() {
		super.onStop();
	}
}
