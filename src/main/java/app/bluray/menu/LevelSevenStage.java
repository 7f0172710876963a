/*
 * Menu stage that on entry refreshes the navigator's pieces, stores 111 and 11 in resources[2] and
 * resources[3], picks audio from resources[5], and for subtitle values 1 to 3 selects that stream
 * and plays from (2, 10). Left and right send piece 29's group to page 9 or 11 with the matching
 * piece, expanding piece 29 when unselected. Down collapses pieces 16 and 29 and re-activates
 * piece 3 or 8 by resources[6]. Writes to the shared resources array are each followed by
 * finishAndCheck().
 */
package app.bluray.menu;

public final class LevelSevenStage extends GameSprite {
	public LevelSevenStage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		// All instances pass the same literals to GameSprite; 3584 = 64 × 56.
		super(2695, 786, 64, 56, 3584, 1, 3, app, null);
	}

	public final void moveDown() {
		// resources[6] of 1 picks piece 8, 0 picks piece 3; other values skip both branches.
		if(this.app.resources[6].isEqualInt(1)) {
			this.app.navigator.getPiece(16).collapse();
			if(this.app.navigator.getPiece(8).alternate) {
				this.app.navigator.getPiece(8).onStop();
			}

			this.app.navigator.getPiece(8).activate();
			// After piece 29, which the left and right moves expand, is collapsed, piece 8 is
			// released if pressed and activated once more.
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
		// Set-and-expand happens only while piece 29 is collapsed; afterwards the unconditional
		// lines still set page 11 and activate piece 28 on each call.
		if(!this.app.navigator.getPiece(29).selected) {
			this.app.navigator.getPiece(29).group.setCurrentPage(11);
			this.app.navigator.getPiece(28).activate();
			this.app.navigator.getPiece(29).expand();
		}

		// Runs on every right move, whether or not the guarded block ran.
		this.app.finishAndCheck();
		this.app.navigator.getPiece(29).group.setCurrentPage(11);
		this.app.navigator.getPiece(28).activate();
	}

	public final void moveLeft() {
		// Page 9 activates piece 26, the same pair as LevelFiveStage's moveRight.
		if(!this.app.navigator.getPiece(29).selected) {
			this.app.navigator.getPiece(29).group.setCurrentPage(9);
			this.app.navigator.getPiece(26).activate();
			this.app.navigator.getPiece(29).expand();
		}

		this.app.finishAndCheck();
		this.app.navigator.getPiece(29).group.setCurrentPage(9);
		this.app.navigator.getPiece(26).activate();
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
		// 111 and 11: resources[2] is resources[3] + 100, as in LevelFourStage to LevelSixStage.
		this.app.resources[2].number = 111.0D;
		this.app.finishAndCheck();
		// Written after resources[2] and checked separately by the next finishAndCheck().
		this.app.resources[3].number = 11.0D;
		this.app.finishAndCheck();
		// An audio stream is chosen only for resources[5] of 1 or 2.
		if(this.app.resources[5].isEqualInt(1)) {
			this.app.playerControl.selectAudioStream(1);
		}

		if(this.app.resources[5].isEqualInt(2)) {
			this.app.playerControl.selectAudioStream(2);
		}

		// The stream matches resources[1]; the second playAt argument is resources[3] − 1 = 11 − 1
		// = 10.
		if(this.app.resources[1].isEqualInt(1)) {
			this.app.playerControl.selectSubtitleStream(1);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 10);
			this.app.playerControl.skipEndOfMedia = true;
		}

		if(this.app.resources[1].isEqualInt(2)) {
			this.app.playerControl.selectSubtitleStream(2);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 10);
			this.app.playerControl.skipEndOfMedia = true;
		}

		if(this.app.resources[1].isEqualInt(3)) {
			this.app.playerControl.selectSubtitleStream(3);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 10);
			this.app.playerControl.skipEndOfMedia = true;
		}

	}

	public final void onStop() {
		super.onStop();
	}
}
