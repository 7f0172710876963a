/*
 * Reacts to menu navigation by driving pieces of app.navigator, and on enter stores values in
 * app.resources and sets up streams and playback through app.playerControl. moveDown collapses
 * pieces 16 and 29 and activates piece 8 or piece 3, as resources[6] chooses. moveRight and
 * moveLeft expand piece 29 at page 3 or page 1 and activate the matching piece. enter writes
 * resources[2] and resources[3], then reads resources[5] for audio and resources[1] for subtitles.
 * moveUp does nothing.
 */
package app.bluray.menu;

public final class StageAlpha extends GameSprite {

	public StageAlpha(final int x, final int y, final int width, final int height, final int pixelCount, final int unused, final int frameCount, final AppController app) {
		super(2086, 786, 64, 56, 14 << 8, 1, 3, app, null);
	}


	public final void moveDown() {

		// Only resources[6] values 1 and 0 act: 1 drives piece 8, 0 drives piece 3, and any
		// other value changes nothing.
		if (this.app.resources[6].isEqualInt(1)) {
			// Each collapse, first of piece 16 and then of piece 29, is followed by a
			// release-and-activate of piece 8, so activate() is the last call made on it.
			this.app.navigator.getPiece(16).collapse();

			// Releasing a pressed piece first means each activate() starts from a released piece.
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

		// Piece 29 is expanded only once, but the setCurrentPage and activate after finishAndCheck
		// run on every call.
		if (!this.app.navigator.getPiece(29).selected) {
			// The page is set and piece 20 activated before expand() is called, so expand() runs
			// with page 3 already current.
			this.app.navigator.getPiece(29).group.setCurrentPage(3);
			this.app.navigator.getPiece(20).activate();
			this.app.navigator.getPiece(29).expand();
		}

		// finishAndCheck runs between the optional expand and the page being set again.
		this.app.finishAndCheck();
		// The page index plus 17 gives the activated piece: 3 and 20 here, 1 and 18 in
		// moveLeft().
		this.app.navigator.getPiece(29).group.setCurrentPage(3);
		this.app.navigator.getPiece(20).activate();

	}

	public final void moveLeft() {

		if (!this.app.navigator.getPiece(29).selected) {
			this.app.navigator.getPiece(29).group.setCurrentPage(1);
			this.app.navigator.getPiece(18).activate();
			this.app.navigator.getPiece(29).expand();
		}

		this.app.finishAndCheck();
		this.app.navigator.getPiece(29).group.setCurrentPage(1);
		this.app.navigator.getPiece(18).activate();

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
		// resources[2] gets 100 plus the value written to resources[3]: 103 and 3 here, and
		// finishAndCheck follows each write.
		this.app.resources[2].number = 103.0D;
		this.app.finishAndCheck();
		this.app.resources[3].number = 3.0D;
		this.app.finishAndCheck();

		if (this.app.resources[5].isEqualInt(1))
			this.app.playerControl.selectAudioStream(1);

		if (this.app.resources[5].isEqualInt(2))
			this.app.playerControl.selectAudioStream(2);

		// Subtitle streams outside 1 to 3 leave playerControl untouched and skipEndOfMedia unset.
		if (this.app.resources[1].isEqualInt(1)) {
			this.app.playerControl.selectSubtitleStream(1);
			this.app.playerControl.setSubtitling(true);
			// The second playAt argument is resources[3] minus one: 3 - 1 = 2 here.
			this.app.playerControl.playAt(2, 2);
			this.app.playerControl.skipEndOfMedia = true;
		}

		if (this.app.resources[1].isEqualInt(2)) {
			this.app.playerControl.selectSubtitleStream(2);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 2);
			this.app.playerControl.skipEndOfMedia = true;
		}

		if (this.app.resources[1].isEqualInt(3)) {
			this.app.playerControl.selectSubtitleStream(3);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 2);
			this.app.playerControl.skipEndOfMedia = true;
		}

	}

	public final void onStop() {
		super.onStop();
	}
}
