/*
 * Menu stage that on entry refreshes the navigator's pieces, stores 109 in resources[2] and 9 in
 * resources[3], selects an audio stream from resources[5] and a subtitle stream from resources[1],
 * and plays from (2, 8). Left and right move piece 29's group to page 7 or 9 and expand piece 29
 * if it is not yet selected. Down collapses pieces 16 and 29, re-activating piece 3 or 8 after
 * each, chosen by resources[6]. finishAndCheck() follows each resources write.
 */
package app.bluray.menu;

public final class LevelFiveStage extends GameSprite {
	public LevelFiveStage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		// GameSprite receives fixed literals for every instance; 3584 = 64 × 56.
		super(2515, 786, 64, 56, 3584, 1, 3, app, null);
	}

	public final void moveDown() {
		// For resources[6] of 1 the re-activated piece is 8; for 0 it is 3.
		if(this.app.resources[6].isEqualInt(1)) {
			this.app.navigator.getPiece(16).collapse();
			if(this.app.navigator.getPiece(8).alternate) {
				this.app.navigator.getPiece(8).onStop();
			}

			this.app.navigator.getPiece(8).activate();
			// The second collapse targets piece 29, which moveLeft and moveRight expand; piece 8
			// is re-activated after it too.
			this.app.navigator.getPiece(29).collapse();
			if(this.app.navigator.getPiece(8).alternate) {
				this.app.navigator.getPiece(8).onStop();
			}

			this.app.navigator.getPiece(8).activate();
		}

		if(this.app.resources[6].isEqualInt(0)) {
			this.app.navigator.getPiece(16).collapse();
			if(this.app.navigator.getPiece(3).alternate) {
				this.app.navigator.getPiece(3).onStop();
			}

			this.app.navigator.getPiece(3).activate();
			this.app.navigator.getPiece(29).collapse();
			if(this.app.navigator.getPiece(3).alternate) {
				this.app.navigator.getPiece(3).onStop();
			}

			this.app.navigator.getPiece(3).activate();
		}

	}

	public final void moveRight() {
		// Runs only while piece 29 is collapsed, then expands it; the repeat after finishAndCheck()
		// applies page 9 and piece 26 on every call.
		if(!this.app.navigator.getPiece(29).selected) {
			this.app.navigator.getPiece(29).group.setCurrentPage(9);
			this.app.navigator.getPiece(26).activate();
			this.app.navigator.getPiece(29).expand();
		}

		this.app.finishAndCheck();
		this.app.navigator.getPiece(29).group.setCurrentPage(9);
		this.app.navigator.getPiece(26).activate();
	}

	public final void moveLeft() {
		// Left uses page 7 and piece 24; the activated piece is page + 17.
		if(!this.app.navigator.getPiece(29).selected) {
			this.app.navigator.getPiece(29).group.setCurrentPage(7);
			this.app.navigator.getPiece(24).activate();
			this.app.navigator.getPiece(29).expand();
		}

		// Called whether or not the guarded block ran, so each left move reaches finishAndCheck().
		this.app.finishAndCheck();
		this.app.navigator.getPiece(29).group.setCurrentPage(7);
		this.app.navigator.getPiece(24).activate();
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
		// 109 and 9: resources[2] stays resources[3] + 100, one above LevelFourStage.
		this.app.resources[2].number = 109.0D;
		this.app.finishAndCheck();
		this.app.resources[3].number = 9.0D;
		this.app.finishAndCheck();
		if(this.app.resources[5].isEqualInt(1)) {
			this.app.playerControl.selectAudioStream(1);
		}

		if(this.app.resources[5].isEqualInt(2)) {
			this.app.playerControl.selectAudioStream(2);
		}

		// Each branch selects the stream numbered like resources[1]; all three play from (2, 8),
		// where 8 = resources[3] − 1 = 9 − 1.
		if(this.app.resources[1].isEqualInt(1)) {
			this.app.playerControl.selectSubtitleStream(1);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 8);
			this.app.playerControl.skipEndOfMedia = true;
		}

		if(this.app.resources[1].isEqualInt(2)) {
			this.app.playerControl.selectSubtitleStream(2);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 8);
			this.app.playerControl.skipEndOfMedia = true;
		}

		if(this.app.resources[1].isEqualInt(3)) {
			this.app.playerControl.selectSubtitleStream(3);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 8);
			this.app.playerControl.skipEndOfMedia = true;
		}

	}

	public final void onStop() {
		super.onStop();
	}
}
