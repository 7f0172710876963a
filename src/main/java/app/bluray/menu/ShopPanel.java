package app.bluray.menu;

public final class ShopPanel extends GameSprite {
	public ShopPanel(int id, int locId, int w, int h, int depth, int frm, int pg, AppController app) {
		super(2449, 786, 64, 56, 3584, 1, 3, app, null);
	}

	/**
	 * Branches on resources[6] being 1 or 0. The two branches differ only in the page passed, 9 or
	 * 4. Any other value does nothing.
	 */
	public final void handleInput() {
		if (app.resources[6].isEqualInt(1)) {
			Navigator nav = app.navigator;
			GameSprite mainMenu = nav.setCurrentPage(54);
			mainMenu.resetToFirstFrame();

			nav = app.navigator;
			// onStop runs only while that page is alternate. onResetBegin always follows. The pair
			// repeats after the reset of setCurrentPage(41).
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
	 * Selection and the jump to frame 2 happen only when setCurrentPage(54) is not selected.
	 * finishAndCheck runs either way.
	 */
	public final void onPrimaryAction() {
		Navigator nav = app.navigator;
		GameSprite mainMenu = nav.setCurrentPage(54);
		if (!mainMenu.selected) {
			nav = app.navigator;
			mainMenu = nav.setCurrentPage(54);
			mainMenu.group.select(3);

			nav = app.navigator;
			nav.setCurrentPage(46).onResetBegin();

			nav = app.navigator;
			nav.setCurrentPage(54).setFrameTwo();
		}

		app.finishAndCheck();
	}

	public final void onSecondaryAction() {
		Navigator nav = app.navigator;
		GameSprite mainMenu = nav.setCurrentPage(54);
		if (!mainMenu.selected) {
			nav = app.navigator;
			mainMenu = nav.setCurrentPage(54);
			mainMenu.group.select(2);

			nav = app.navigator;
			nav.setCurrentPage(44).onResetBegin();

			nav = app.navigator;
			nav.setCurrentPage(54).setFrameTwo();
		}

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

	/**
	 * The same guarded selection runs for pages 47 and 58. Each is followed by its own
	 * finishAndCheck.
	 */
	public final void onRefresh() {
		super.onRefresh();

		Navigator nav = app.navigator;
		GameSprite mainMenu = nav.setCurrentPage(47);
		if (!mainMenu.selected) {
			nav = app.navigator;
			mainMenu = nav.setCurrentPage(47);
			mainMenu.group.select(0);

			nav = app.navigator;
			nav.setCurrentPage(48).onResetBegin();

			nav = app.navigator;
			nav.setCurrentPage(47).setFrameTwo();
		}

		app.finishAndCheck();

		nav = app.navigator;
		mainMenu = nav.setCurrentPage(58);
		if (!mainMenu.selected) {
			nav = app.navigator;
			mainMenu = nav.setCurrentPage(58);
			mainMenu.group.select(0);

			nav = app.navigator;
			nav.setCurrentPage(48).onResetBegin();

			nav = app.navigator;
			nav.setCurrentPage(58).setFrameTwo();
		}

		app.finishAndCheck();
	}

	public final void onStop() {
		super.onStop();
	}
}
