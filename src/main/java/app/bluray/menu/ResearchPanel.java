package app.bluray.menu;

public final class ResearchPanel extends GameSprite {
	public ResearchPanel(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		super(2789, 786, 64, 56, 3584, 1, 3, app, null);
	}

	/**
	 * Branches on resources[6] being 1 or 0, differing only in piece 8 or 3. Any other value does
	 * nothing.
	 */
	public final void moveDown() {
		if (app.resources[6].isEqualInt(1)) {
			app.navigator.getPiece(16).collapse();

			// onStop runs only while the piece is alternate. activate always follows, and the
			// pair repeats after piece 29 is collapsed.
			if (app.navigator.getPiece(8).alternate) {
				app.navigator.getPiece(8).onStop();
			}

			app.navigator.getPiece(8).activate();

			app.navigator.getPiece(29).collapse();

			if (app.navigator.getPiece(8).alternate) {
				app.navigator.getPiece(8).onStop();
			}

			app.navigator.getPiece(8).activate();
		}

		if (app.resources[6].isEqualInt(0)) {
			app.navigator.getPiece(16).collapse();

			if (app.navigator.getPiece(3).alternate) {
				app.navigator.getPiece(3).onStop();
			}

			app.navigator.getPiece(3).activate();

			app.navigator.getPiece(29).collapse();

			if (app.navigator.getPiece(3).alternate) {
				app.navigator.getPiece(3).onStop();
			}

			app.navigator.getPiece(3).activate();
		}
	}

	/**
	 * The guarded block runs only when piece 29 is not selected. The setCurrentPage(0) and
	 * activate after finishAndCheck run every time, so on an unselected piece they happen twice.
	 */
	public final void moveRight() {
		if (!app.navigator.getPiece(29).selected) {
			app.navigator.getPiece(29).group.setCurrentPage(0);

			app.navigator.getPiece(17).activate();

			app.navigator.getPiece(29).expand();
		}

		app.finishAndCheck();

		app.navigator.getPiece(29).group.setCurrentPage(0);

		app.navigator.getPiece(17).activate();
	}

	/**
	 * Same pattern as moveRight with entry 10 and piece 27. The trailing setCurrentPage and
	 * activate are unconditional.
	 */
	public final void moveLeft() {
		if (!app.navigator.getPiece(29).selected) {
			app.navigator.getPiece(29).group.setCurrentPage(10);

			app.navigator.getPiece(27).activate();

			app.navigator.getPiece(29).expand();
		}

		app.finishAndCheck();

		app.navigator.getPiece(29).group.setCurrentPage(10);

		app.navigator.getPiece(27).activate();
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

		// The navigator's pieces are refreshed before any resource values are written.
		app.navigator.refreshPieces();

		// finishAndCheck runs after each resource write, not once for both.
		app.resources[2].number = 112.0D;
		app.finishAndCheck();

		app.resources[3].number = 12.0D;
		app.finishAndCheck();

		// The audio stream follows resources[5]. Values other than 1 or 2 leave it unchanged.
		if (app.resources[5].isEqualInt(1)) {
			app.playerControl.selectAudioStream(1);
		}

		if (app.resources[5].isEqualInt(2)) {
			app.playerControl.selectAudioStream(2);
		}

		// The subtitle stream follows resources[1], from 1 to 3. Each case enables subtitling,
		// calls playAt(2, 11) and sets skipEndOfMedia. Other values change nothing.
		if (app.resources[1].isEqualInt(1)) {
			app.playerControl.selectSubtitleStream(1);

			app.playerControl.setSubtitling(true);

			app.playerControl.playAt(2, 11);

			app.playerControl.skipEndOfMedia = true;
		}

		if (app.resources[1].isEqualInt(2)) {
			app.playerControl.selectSubtitleStream(2);

			app.playerControl.setSubtitling(true);

			app.playerControl.playAt(2, 11);

			app.playerControl.skipEndOfMedia = true;
		}

		if (app.resources[1].isEqualInt(3)) {
			app.playerControl.selectSubtitleStream(3);

			app.playerControl.setSubtitling(true);

			app.playerControl.playAt(2, 11);

			app.playerControl.skipEndOfMedia = true;
		}
	}

	public final void onStop() {
		super.onStop();
	}
}
