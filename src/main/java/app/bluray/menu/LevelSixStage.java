package app.bluray.menu;

public final class LevelSixStage extends GameSprite {
	public LevelSixStage(int x, int y, int width, int height, int duration, int frames, int loops, AppController controller) {
		// Arguments are ignored in favour of fixed values.
		super(2605, 786, 64, 56, 3584, 1, 3, controller, null);
	}

	public final void updateFrame() {
		if(this.gameState.variants[6].isEqualInt(1)) {
			this.gameState.pieces.get(16).reset();
			if(this.gameState.pieces.get(8).visible) {
				this.gameState.pieces.get(8).hide();
			}

			this.gameState.pieces.get(8).show();
			this.gameState.pieces.get(29).reset();
			if(this.gameState.pieces.get(8).visible) {
				this.gameState.pieces.get(8).hide();
			}

			this.gameState.pieces.get(8).show();
		}

		if(this.gameState.variants[6].isEqualInt(0)) {
			this.gameState.pieces.get(16).reset();
			if(this.gameState.pieces.get(3).visible) {
				this.gameState.pieces.get(3).hide();
			}

			this.gameState.pieces.get(3).show();
			this.gameState.pieces.get(29).reset();
			if(this.gameState.pieces.get(3).visible) {
				this.gameState.pieces.get(3).hide();
			}

			this.gameState.pieces.get(3).show();
		}

	}

	public final void selectLeft() {
		// The guarded set-and-lock runs once while piece 29 is unlocked; the lines after refresh()
		// set state 10 and show piece 27 every time regardless.
		if(!this.gameState.pieces.get(29).locked) {
			this.gameState.pieces.get(29).state.setState(10);
			this.gameState.pieces.get(27).show();
			this.gameState.pieces.get(29).lock();
		}

		this.gameState.refresh();
		this.gameState.pieces.get(29).state.setState(10);
		this.gameState.pieces.get(27).show();
	}

	public final void selectRight() {
		// State 8 shows piece 25, as in LevelFourStage's selectLeft (8 + 17 = 25).
		if(!this.gameState.pieces.get(29).locked) {
			this.gameState.pieces.get(29).state.setState(8);
			this.gameState.pieces.get(25).show();
			this.gameState.pieces.get(29).lock();
		}

		this.gameState.refresh();
		this.gameState.pieces.get(29).state.setState(8);
		this.gameState.pieces.get(25).show();
	}

	public final void clearSelection() {
	}

	public final void onPause() {
		super.onPause();
	}

	public final void onResume() {
		super.onResume();
	}

	public final void onStart() {
		super.onStart();
		this.gameState.pieces.clear();
		// 110 and 10 keep variants[2] = variants[3] + 100.
		this.gameState.variants[2].number = (double)110;
		this.gameState.refresh();
		this.gameState.variants[3].number = (double)10;
		this.gameState.refresh();
		// Values other than 1 or 2 in variants[5] make no audio call.
		if(this.gameState.variants[5].isEqualInt(1)) {
			this.gameState.controller.selectAudioStream(1);
		}

		if(this.gameState.variants[5].isEqualInt(2)) {
			this.gameState.controller.selectAudioStream(2);
		}

		// Subtitle values 1 and 2 play at (2, 9); any value outside 1 to 3 starts no playback
		// here.
		if(this.gameState.variants[1].isEqualInt(1)) {
			this.gameState.controller.selectSubtitleStream(1);
			this.gameState.controller.setSubtitling(true);
			this.gameState.controller.playAt(2, 9);
			this.gameState.controller.skipEndOfMedia = true;
		}

		if(this.gameState.variants[1].isEqualInt(2)) {
			this.gameState.controller.selectSubtitleStream(2);
			this.gameState.controller.setSubtitling(true);
			this.gameState.controller.playAt(2, 9);
			this.gameState.controller.skipEndOfMedia = true;
		}

		// Value 3 plays at (2, 10), not (2, 9) as for 1 and 2.
		if(this.gameState.variants[1].isEqualInt(3)) {
			this.gameState.controller.selectSubtitleStream(3);
			this.gameState.controller.setSubtitling(true);
			this.gameState.controller.playAt(2, 10);
			this.gameState.controller.skipEndOfMedia = true;
		}

	}

	public final void onStop() {
		super.onStop();
	}
}
