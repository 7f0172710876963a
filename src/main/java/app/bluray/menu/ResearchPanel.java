package app.bluray.menu;

import app.value.Variant;

public final class ResearchPanel extends GameSprite {
	public ResearchPanel(int id, int locId, int w, int h, int depth, int frm, int pg, AppController app) {
		super(2789, 786, 64, 56, 3584, 1, 3, app, null);
	}

	/**
	 * Branches on resources[6] being 1 or 0, differing only in page 8 or 3. Any other value does
	 * nothing.
	 */
	public final void handleInput() {
		if (app.resources[6].isEqualInt(1)) {
			Navigator nav = app.navigator;
			GameSprite mainMenu = nav.setCurrentPage(16);
			mainMenu.resetToFirstFrame();

			nav = app.navigator;
			// onStop runs only while the page is alternate. onResetBegin always follows, and the
			// pair repeats after page 29 is reset.
			if (nav.setCurrentPage(8).alternate) {
				nav = app.navigator;
				nav.setCurrentPage(8).onStop();
			}

			nav = app.navigator;
			nav.setCurrentPage(8).onResetBegin();

			nav = app.navigator;
			nav.setCurrentPage(29).resetToFirstFrame();

			nav = app.navigator;
			if (nav.setCurrentPage(8).alternate) {
				nav = app.navigator;
				nav.setCurrentPage(8).onStop();
			}

			nav = app.navigator;
			nav.setCurrentPage(8).onResetBegin();
		}

		if (app.resources[6].isEqualInt(0)) {
			Navigator nav = app.navigator;
			GameSprite mainMenu = nav.setCurrentPage(16);
			mainMenu.resetToFirstFrame();

			nav = app.navigator;
			if (nav.setCurrentPage(3).alternate) {
				nav = app.navigator;
				nav.setCurrentPage(3).onStop();
			}

			nav = app.navigator;
			nav.setCurrentPage(3).onResetBegin();

			nav = app.navigator;
			nav.setCurrentPage(29).resetToFirstFrame();

			nav = app.navigator;
			if (nav.setCurrentPage(3).alternate) {
				nav = app.navigator;
				nav.setCurrentPage(3).onStop();
			}

			nav = app.navigator;
			nav.setCurrentPage(3).onResetBegin();
		}
	}

	/**
	 * The guarded block runs only when page 29 is not selected. The select(0) and onResetBegin
	 * after finishAndCheck run every time, so on an unselected page they happen twice.
	 */
	public final void onPrimaryAction() {
		Navigator nav = app.navigator;
		GameSprite mainMenu = nav.setCurrentPage(29);
		if (!mainMenu.selected) {
			nav = app.navigator;
			mainMenu = nav.setCurrentPage(29);
			mainMenu.group.select(0);

			nav = app.navigator;
			nav.setCurrentPage(17).onResetBegin();

			nav = app.navigator;
			nav.setCurrentPage(29).setFrameTwo();
		}

		app.finishAndCheck();

		nav = app.navigator;
		mainMenu = nav.setCurrentPage(29);
		mainMenu.group.select(0);

		nav = app.navigator;
		nav.setCurrentPage(17).onResetBegin();
	}

	/**
	 * Same pattern as the primary action with entry 10 and page 27. The trailing select and
	 * onResetBegin are unconditional.
	 */
	public final void onSecondaryAction() {
		Navigator nav = app.navigator;
		GameSprite mainMenu = nav.setCurrentPage(29);
		if (!mainMenu.selected) {
			nav = app.navigator;
			mainMenu = nav.setCurrentPage(29);
			mainMenu.group.select(10);

			nav = app.navigator;
			nav.setCurrentPage(27).onResetBegin();

			nav = app.navigator;
			nav.setCurrentPage(29).setFrameTwo();
		}

		app.finishAndCheck();

		nav = app.navigator;
		mainMenu = nav.setCurrentPage(29);
		mainMenu.group.select(10);

		nav = app.navigator;
		nav.setCurrentPage(27).onResetBegin();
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
		// The navigator is reset before any resource values are written.
		nav.reset();

		Variant mainMenu = app.resources[2];
		// finishAndCheck runs after each resource write, not once for both.
		mainMenu.number = 112.0D;
		app.finishAndCheck();

		mainMenu = app.resources[3];
		mainMenu.number = 12.0D;
		app.finishAndCheck();

		// The audio stream follows resources[5]. Values other than 1 or 2 leave it unchanged.
		if (app.resources[5].isEqualInt(1)) {
			PlaybackController playerControl = app.playerControl;
			playerControl.selectAudioStream(1);
		}

		if (app.resources[5].isEqualInt(2)) {
			PlaybackController playerControl = app.playerControl;
			playerControl.selectAudioStream(2);
		}

		// The subtitle stream follows resources[1], from 1 to 3. Each case enables subtitling,
		// calls playAt(2, 11) and sets skipEndOfMedia. Other values change nothing.
		if (app.resources[1].isEqualInt(1)) {
			PlaybackController playerControl = app.playerControl;
			playerControl.selectSubtitleStream(1);

			playerControl = app.playerControl;
			playerControl.setSubtitling(true);

			playerControl = app.playerControl;
			playerControl.playAt(2, 11);

			playerControl = app.playerControl;
			playerControl.skipEndOfMedia = true;
		}

		if (app.resources[1].isEqualInt(2)) {
			PlaybackController playerControl = app.playerControl;
			playerControl.selectSubtitleStream(2);

			playerControl = app.playerControl;
			playerControl.setSubtitling(true);

			playerControl = app.playerControl;
			playerControl.playAt(2, 11);

			playerControl = app.playerControl;
			playerControl.skipEndOfMedia = true;
		}

		if (app.resources[1].isEqualInt(3)) {
			PlaybackController playerControl = app.playerControl;
			playerControl.selectSubtitleStream(3);

			playerControl = app.playerControl;
			playerControl.setSubtitling(true);

			playerControl = app.playerControl;
			playerControl.playAt(2, 11);

			playerControl = app.playerControl;
			playerControl.skipEndOfMedia = true;
		}
	}

	public final void onStop() {
		super.onStop();
	}
}
