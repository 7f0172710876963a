package app.bluray.menu;

public final class SceneTwo extends GameSprite {
	public SceneTwo(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		// The constructor arguments are not used; super always gets the same fixed values.
		super(2161, 786, 64, 56, 3584, 1, 3, app, null);
	}

	public final void moveDown() {
		if (app.resources[6].isEqualInt(1))	{
			// Pieces 16 and 29 are collapsed for either value. resources[6] decides whether
			// piece 8 or piece 3 is stopped and activated.
			app.navigator.getPiece(16).collapse();
			if (app.navigator.getPiece(8).alternate)
				app.navigator.getPiece(8).onStop();
			app.navigator.getPiece(8).activate();

			// if resources[6] = 1, collapse piece 29
			app.navigator.getPiece(29).collapse();
			if (app.navigator.getPiece(8).alternate)
				app.navigator.getPiece(8).onStop();
			app.navigator.getPiece(8).activate();
		}

		if (app.resources[6].isEqualInt(0))	{
			app.navigator.getPiece(16).collapse();
			if (app.navigator.getPiece(3).alternate)
				app.navigator.getPiece(3).onStop();
			app.navigator.getPiece(3).activate();

			// if resources[6] = 0, collapse piece 29
			app.navigator.getPiece(29).collapse();
			if (app.navigator.getPiece(3).alternate)
				app.navigator.getPiece(3).onStop();
			app.navigator.getPiece(3).activate();
		}
	}

	public final void moveRight() {
		if (!app.navigator.getPiece(29).selected) {
			// On the first call, piece 29 is expanded after this setCurrentPage and activate. The
			// same calls then run again below, so they happen twice on that call.
			app.navigator.getPiece(29).group.setCurrentPage(4);
			app.navigator.getPiece(21).activate();
			app.navigator.getPiece(29).expand();
		}

		app.finishAndCheck();

		app.navigator.getPiece(29).group.setCurrentPage(4);
		app.navigator.getPiece(21).activate();
	}

	public final void moveLeft() {
		if (!app.navigator.getPiece(29).selected) {
			// Same pattern as moveRight, with page 2 and piece 19.
			app.navigator.getPiece(29).group.setCurrentPage(2);
			app.navigator.getPiece(19).activate();
			app.navigator.getPiece(29).expand();
		}

		app.finishAndCheck();

		app.navigator.getPiece(29).group.setCurrentPage(2);
		app.navigator.getPiece(19).activate();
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
		// refreshPieces runs before any resource is written.
		app.navigator.refreshPieces();

		// resources[2] = 104
		// Each resources write is followed by finishAndCheck.
		app.resources[2].number = 104.0D;
		app.finishAndCheck();

		// resources[3] = 4
		app.resources[3].number = 4.0D;
		app.finishAndCheck();

		// if resources[5] = 1, select audio stream 1
		if (app.resources[5].isEqualInt(1))	{
			// Only values 1 and 2 change the audio stream; other values keep the current one.
			app.playerControl.selectAudioStream(1);
		}

		// if resources[5] = 2, select audio stream 2
		if (app.resources[5].isEqualInt(2))	{
			app.playerControl.selectAudioStream(2);
		}

		// if resources[1] = 1, play this file
		if (app.resources[1].isEqualInt(1))	{
		    // resources[1] values 1 to 3 pick the subtitle stream of the same number, and all of
		    // them play at (2, 3). Any other value starts no playback.
		    app.playerControl.selectSubtitleStream(1);
		    app.playerControl.setSubtitling(true);
		    app.playerControl.playAt(2,3);
		    app.playerControl.skipEndOfMedia = true;
		}

		// if resources[1] = 2, play this file
		if (app.resources[1].isEqualInt(2))	{
		    app.playerControl.selectSubtitleStream(2);
		    app.playerControl.setSubtitling(true);
		    app.playerControl.playAt(2,3);
		    app.playerControl.skipEndOfMedia = true;
		}

		// if resources[1] = 3, play this file
		if (app.resources[1].isEqualInt(3))	{
		    app.playerControl.selectSubtitleStream(3);
		    app.playerControl.setSubtitling(true);
		    app.playerControl.playAt(2,3);
		    app.playerControl.skipEndOfMedia = true;
		}
	}

	public final void onStop() {
		super.onStop();
	}
}
