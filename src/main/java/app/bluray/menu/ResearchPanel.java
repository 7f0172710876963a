package app.bluray.menu;

import app.value.Variant;

public final class ResearchPanel extends GameSprite {
	public ResearchPanel(int id, int locId, int w, int h, int depth, int frm, int pg, AppController app) {
		super(2789, 786, 64, 56, 3584, 1, 3, app, null);
	}

	/**
	 * Branches on resources[6] being 1 or 0, differing only in piece 8 or 3. Any other value does
	 * nothing.
	 */
	public final void moveDown() {
		if (app.resources[6].isEqualInt(1)) {
			Board nav = app.navigator;
			GameSprite mainMenu = nav.getPiece(16);
			mainMenu.collapse();

			nav = app.navigator;
			// onStop runs only while the piece is alternate. activate always follows, and the
			// pair repeats after piece 29 is collapsed.
			if (nav.getPiece(8).alternate) {
				nav = app.navigator;
				nav.getPiece(8).onStop();
			}

			nav = app.navigator;
			nav.getPiece(8).activate();

			nav = app.navigator;
			nav.getPiece(29).collapse();

			nav = app.navigator;
			if (nav.getPiece(8).alternate) {
				nav = app.navigator;
				nav.getPiece(8).onStop();
			}

			nav = app.navigator;
			nav.getPiece(8).activate();
		}

		if (app.resources[6].isEqualInt(0)) {
			Board nav = app.navigator;
			GameSprite mainMenu = nav.getPiece(16);
			mainMenu.collapse();

			nav = app.navigator;
			if (nav.getPiece(3).alternate) {
				nav = app.navigator;
				nav.getPiece(3).onStop();
			}

			nav = app.navigator;
			nav.getPiece(3).activate();

			nav = app.navigator;
			nav.getPiece(29).collapse();

			nav = app.navigator;
			if (nav.getPiece(3).alternate) {
				nav = app.navigator;
				nav.getPiece(3).onStop();
			}

			nav = app.navigator;
			nav.getPiece(3).activate();
		}
	}

	/**
	 * The guarded block runs only when piece 29 is not selected. The setCurrentPage(0) and
	 * activate after finishAndCheck run every time, so on an unselected piece they happen twice.
	 */
	public final void moveRight() {
		Board nav = app.navigator;
		GameSprite mainMenu = nav.getPiece(29);
		if (!mainMenu.selected) {
			nav = app.navigator;
			mainMenu = nav.getPiece(29);
			mainMenu.group.setCurrentPage(0);

			nav = app.navigator;
			nav.getPiece(17).activate();

			nav = app.navigator;
			nav.getPiece(29).expand();
		}

		app.finishAndCheck();

		nav = app.navigator;
		mainMenu = nav.getPiece(29);
		mainMenu.group.setCurrentPage(0);

		nav = app.navigator;
		nav.getPiece(17).activate();
	}

	/**
	 * Same pattern as moveRight with entry 10 and piece 27. The trailing setCurrentPage and
	 * activate are unconditional.
	 */
	public final void moveLeft() {
		Board nav = app.navigator;
		GameSprite mainMenu = nav.getPiece(29);
		if (!mainMenu.selected) {
			nav = app.navigator;
			mainMenu = nav.getPiece(29);
			mainMenu.group.setCurrentPage(10);

			nav = app.navigator;
			nav.getPiece(27).activate();

			nav = app.navigator;
			nav.getPiece(29).expand();
		}

		app.finishAndCheck();

		nav = app.navigator;
		mainMenu = nav.getPiece(29);
		mainMenu.group.setCurrentPage(10);

		nav = app.navigator;
		nav.getPiece(27).activate();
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
		// The navigator's pieces are refreshed before any resource values are written.
		nav.refreshPieces();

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
