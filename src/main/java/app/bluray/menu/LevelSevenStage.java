package app.bluray.menu;

public final class LevelSevenStage extends GameSprite {
	public LevelSevenStage(int x, int y, int width, int height, int duration, int frames, int loops, AppController controller) {
		// Arguments are ignored in favour of fixed values.
		super(2695, 786, 64, 56, 3584, 1, 3, controller, null);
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
		// Set-and-lock happens only while piece 29 is unlocked; afterwards the unconditional lines
		// still set state 11 and show piece 28 on each call.
		if(!this.gameState.pieces.get(29).locked) {
			this.gameState.pieces.get(29).state.setState(11);
			this.gameState.pieces.get(28).show();
			this.gameState.pieces.get(29).lock();
		}

		this.gameState.refresh();
		this.gameState.pieces.get(29).state.setState(11);
		this.gameState.pieces.get(28).show();
	}

	public final void selectRight() {
		// State 9 shows piece 26, the same pair as LevelFiveStage's selectLeft.
		if(!this.gameState.pieces.get(29).locked) {
			this.gameState.pieces.get(29).state.setState(9);
			this.gameState.pieces.get(26).show();
			this.gameState.pieces.get(29).lock();
		}

		this.gameState.refresh();
		this.gameState.pieces.get(29).state.setState(9);
		this.gameState.pieces.get(26).show();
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
		// 111 and 11: variants[2] is variants[3] + 100, as in LevelFourStage to LevelSixStage.
		this.gameState.variants[2].number = (double)111;
		this.gameState.refresh();
		this.gameState.variants[3].number = (double)11;
		this.gameState.refresh();
		// An audio stream is chosen only for variants[5] of 1 or 2.
		if(this.gameState.variants[5].isEqualInt(1)) {
			this.gameState.controller.selectAudioStream(1);
		}

		if(this.gameState.variants[5].isEqualInt(2)) {
			this.gameState.controller.selectAudioStream(2);
		}

		// All three subtitle values play at (2, 10); a value outside 1 to 3 starts nothing here.
		if(this.gameState.variants[1].isEqualInt(1)) {
			this.gameState.controller.selectSubtitleStream(1);
			this.gameState.controller.setSubtitling(true);
			this.gameState.controller.playAt(2, 10);
			this.gameState.controller.skipEndOfMedia = true;
		}

		if(this.gameState.variants[1].isEqualInt(2)) {
			this.gameState.controller.selectSubtitleStream(2);
			this.gameState.controller.setSubtitling(true);
			this.gameState.controller.playAt(2, 10);
			this.gameState.controller.skipEndOfMedia = true;
		}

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
