/*
 * Menu stage whose entry refreshes the navigator's pieces, writes 110 and 10 to resources[2] and
 * resources[3], chooses audio by resources[5], and for subtitle choices 1 to 3 enables that stream
 * and plays from (2, 9). Left and right page piece 29's group to 8 or 10, activate the matching
 * piece and expand piece 29 when it is not selected. Down collapses pieces 16 and 29,
 * re-activating piece 3 or 8 according to resources[6]. Each resources write is followed by
 * finishAndCheck().
 */
package app.bluray.menu;

public final class LevelSixStage extends GameSprite {
	public LevelSixStage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		// Same literals for every instance; 3584 is 64 × 56.
		super(2605, 786, 64, 56, 3584, 1, 3, app, null);
	}

	public final void moveDown() {
		// Value 1 of resources[6] works on piece 8, value 0 on piece 3; any other value changes
		// nothing.
		if(this.app.resources[6].isEqualInt(1)) {
			this.app.navigator.getPiece(16).collapse();
			if(this.app.navigator.getPiece(8).alternate) {
				this.app.navigator.getPiece(8).onStop();
			}

			this.app.navigator.getPiece(8).activate();
			// Piece 29, expanded by the left and right moves, is collapsed next, and piece 8 is
			// released if pressed and activated again.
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
		// The guarded set-and-expand runs once while piece 29 is collapsed; the lines after
		// finishAndCheck() set page 10 and activate piece 27 every time regardless.
		if(!this.app.navigator.getPiece(29).selected) {
			this.app.navigator.getPiece(29).group.setCurrentPage(10);
			this.app.navigator.getPiece(27).activate();
			this.app.navigator.getPiece(29).expand();
		}

		// Reached on every right move, including those where piece 29 was already selected.
		this.app.finishAndCheck();
		this.app.navigator.getPiece(29).group.setCurrentPage(10);
		this.app.navigator.getPiece(27).activate();
	}

	public final void moveLeft() {
		// Page 8 activates piece 25, as in LevelFourStage's moveRight (8 + 17 = 25).
		if(!this.app.navigator.getPiece(29).selected) {
			this.app.navigator.getPiece(29).group.setCurrentPage(8);
			this.app.navigator.getPiece(25).activate();
			this.app.navigator.getPiece(29).expand();
		}

		this.app.finishAndCheck();
		this.app.navigator.getPiece(29).group.setCurrentPage(8);
		this.app.navigator.getPiece(25).activate();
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
		// 110 and 10 keep resources[2] = resources[3] + 100.
		this.app.resources[2].number = 110.0D;
		this.app.finishAndCheck();
		// resources[3] is written after resources[2], each followed by its own finishAndCheck().
		this.app.resources[3].number = 10.0D;
		this.app.finishAndCheck();
		// Values other than 1 or 2 in resources[5] make no audio call.
		if(this.app.resources[5].isEqualInt(1)) {
			this.app.playerControl.selectAudioStream(1);
		}

		if(this.app.resources[5].isEqualInt(2)) {
			this.app.playerControl.selectAudioStream(2);
		}

		// Subtitle values 1 to 3 play at (2, 9); any value outside 1 to 3 starts no playback
		// here.
		if(this.app.resources[1].isEqualInt(1)) {
			// The stream number matches resources[1]; the playAt position follows resources[3] − 1
			// = 10 − 1 = 9.
			this.app.playerControl.selectSubtitleStream(1);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 9);
			this.app.playerControl.skipEndOfMedia = true;
		}

		if(this.app.resources[1].isEqualInt(2)) {
			this.app.playerControl.selectSubtitleStream(2);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 9);
			this.app.playerControl.skipEndOfMedia = true;
		}

		if(this.app.resources[1].isEqualInt(3)) {
			this.app.playerControl.selectSubtitleStream(3);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 9);
			this.app.playerControl.skipEndOfMedia = true;
		}

	}

	public final void onStop() {
		super.onStop();
	}
}
