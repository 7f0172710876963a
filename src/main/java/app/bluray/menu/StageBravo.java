package app.bluray.menu;

public final class StageBravo extends GameSprite {

	public StageBravo(final int x, final int y, final int width, final int height, final int pixelCount, final int unused, final int frameCount, final AppController app) {
		super(2013, 786, 64, 56, 14 << 8, 1, 3, app, null);
	}

	public final void moveDown() {

		// resources[6] equal to 1 works on piece 8 and equal to 0 on piece 3; other values
		// skip both blocks.
		if (this.app.resources[6].isEqualInt(1)) {
			this.app.navigator.getPiece(16).collapse();

			// activate() always finds the piece released, since a pressed one is released first.
			if (this.app.navigator.getPiece(8).alternate)
				this.app.navigator.getPiece(8).onStop();

			this.app.navigator.getPiece(8).activate();
			this.app.navigator.getPiece(29).collapse();

			if (this.app.navigator.getPiece(8).alternate)
				this.app.navigator.getPiece(8).onStop();

			this.app.navigator.getPiece(8).activate();
		}

		if (this.app.resources[6].isEqualInt(0)) {
			this.app.navigator.getPiece(16).collapse();

			if (this.app.navigator.getPiece(3).alternate)
				this.app.navigator.getPiece(3).onStop();

			this.app.navigator.getPiece(3).activate();
			this.app.navigator.getPiece(29).collapse();

			if (this.app.navigator.getPiece(3).alternate)
				this.app.navigator.getPiece(3).onStop();

			this.app.navigator.getPiece(3).activate();
		}

	}


	public final void moveRight() {

		// expand() runs only while piece 29 is collapsed; page 2 and piece 19 are applied
		// again below on every call.
		if (!this.app.navigator.getPiece(29).selected) {
			this.app.navigator.getPiece(29).group.setCurrentPage(2);
			this.app.navigator.getPiece(19).activate();
			this.app.navigator.getPiece(29).expand();
		}

		this.app.finishAndCheck();
		// The page index and the piece differ by 17: 2 with 19 here, 0 with 17 in
		// moveLeft().
		this.app.navigator.getPiece(29).group.setCurrentPage(2);
		this.app.navigator.getPiece(19).activate();

	}

	public final void moveLeft() {

		if (!this.app.navigator.getPiece(29).selected) {
			this.app.navigator.getPiece(29).group.setCurrentPage(0);
			this.app.navigator.getPiece(17).activate();
			this.app.navigator.getPiece(29).expand();
		}

		this.app.finishAndCheck();
		this.app.navigator.getPiece(29).group.setCurrentPage(0);
		this.app.navigator.getPiece(17).activate();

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

		this.app.navigator.refreshPieces();
		// resources[2] stays resources[3] plus 100: 102 and 2. finishAndCheck follows each write.
		this.app.resources[2].number = 102.0D;
		this.app.finishAndCheck();
		this.app.resources[3].number = 2.0D;
		this.app.finishAndCheck();

		// A resources[5] value other than 1 or 2 keeps the current audio stream.
		if (this.app.resources[5].isEqualInt(1))
			this.app.playerControl.selectAudioStream(1);

		if (this.app.resources[5].isEqualInt(2))
			this.app.playerControl.selectAudioStream(2);

		// Only subtitle streams 1 to 3 set skipEndOfMedia; any other resources[1] value leaves
		// playerControl as it was.
		if (this.app.resources[1].isEqualInt(1)) {
			this.app.playerControl.selectSubtitleStream(1);
			this.app.playerControl.setSubtitling(true);
			// The second argument is resources[3] minus one: 2 gives 1.
			this.app.playerControl.playAt(2, 1);
			this.app.playerControl.skipEndOfMedia = true;
		}

		if (this.app.resources[1].isEqualInt(2)) {
			this.app.playerControl.selectSubtitleStream(2);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 1);
			this.app.playerControl.skipEndOfMedia = true;
		}

		if (this.app.resources[1].isEqualInt(3)) {
			this.app.playerControl.selectSubtitleStream(3);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 1);
			this.app.playerControl.skipEndOfMedia = true;
		}

	}

	public final void onStop() {
		super.onStop();
	}
}
