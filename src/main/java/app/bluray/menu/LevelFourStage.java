/*
 * Menu stage that on entry refreshes the navigator's pieces, records 108 and 8 in resources[2] and
 * resources[3], picks audio from resources[5] and subtitles from resources[1], then plays from (2,
 * 7). Left and right page piece 29's group and expand piece 29 when it is not selected; down
 * collapses pieces 16 and 29 and re-activates piece 3 or 8 by resources[6]. Each write to the
 * shared resources array is followed by finishAndCheck() before the next step.
 */
package app.bluray.menu;

public final class LevelFourStage extends GameSprite {
	public LevelFourStage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		// Every instance hands GameSprite the same literals; 3584 is 64 × 56.
		super(2450, 786, 64, 56, 3584, 1, 3, app, null);
	}

	public final void moveDown() {
		// resources[6] = 1 targets piece 8 and 0 targets piece 3; other values do nothing.
		if(this.app.resources[6].isEqualInt(1)) {
			this.app.navigator.getPiece(16).collapse();
			if(this.app.navigator.getPiece(8).alternate) {
				this.app.navigator.getPiece(8).onStop();
			}

			this.app.navigator.getPiece(8).activate();
			// Piece 29 is the one moveLeft and moveRight expand; it is collapsed here, then the
			// target piece is activated once more.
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
		// The guarded block runs only while piece 29 is collapsed and then expands it; the lines
		// after finishAndCheck() repeat it, so page 8 and piece 25 apply on every call.
		if(!this.app.navigator.getPiece(29).selected) {
			this.app.navigator.getPiece(29).group.setCurrentPage(8);
			this.app.navigator.getPiece(25).activate();
			this.app.navigator.getPiece(29).expand();
		}

		// finishAndCheck() runs on every call, even when piece 29 was already selected and the
		// guarded block was skipped.
		this.app.finishAndCheck();
		this.app.navigator.getPiece(29).group.setCurrentPage(8);
		this.app.navigator.getPiece(25).activate();
	}

	public final void moveLeft() {
		// Same pattern; the activated piece is 17 above the page: 6 + 17 = 23.
		if(!this.app.navigator.getPiece(29).selected) {
			this.app.navigator.getPiece(29).group.setCurrentPage(6);
			this.app.navigator.getPiece(23).activate();
			this.app.navigator.getPiece(29).expand();
		}

		this.app.finishAndCheck();
		this.app.navigator.getPiece(29).group.setCurrentPage(6);
		this.app.navigator.getPiece(23).activate();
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
		// resources[2] is always resources[3] + 100 here: 108 and 8, then 109 and 9 in
		// LevelFiveStage.
		this.app.resources[2].number = 108.0D;
		this.app.finishAndCheck();
		this.app.resources[3].number = 8.0D;
		this.app.finishAndCheck();
		if(this.app.resources[5].isEqualInt(1)) {
			this.app.playerControl.selectAudioStream(1);
		}

		if(this.app.resources[5].isEqualInt(2)) {
			this.app.playerControl.selectAudioStream(2);
		}

		// The subtitle stream equals the resources[1] value; the second playAt argument is
		// resources[3] minus 1: 8 − 1 = 7.
		if(this.app.resources[1].isEqualInt(1)) {
			this.app.playerControl.selectSubtitleStream(1);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 7);
			this.app.playerControl.skipEndOfMedia = true;
		}

		if(this.app.resources[1].isEqualInt(2)) {
			this.app.playerControl.selectSubtitleStream(2);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 7);
			this.app.playerControl.skipEndOfMedia = true;
		}

		if(this.app.resources[1].isEqualInt(3)) {
			this.app.playerControl.selectSubtitleStream(3);
			this.app.playerControl.setSubtitling(true);
			this.app.playerControl.playAt(2, 7);
			this.app.playerControl.skipEndOfMedia = true;
		}

	}

	public final void onStop() {
		super.onStop();
	}
}
