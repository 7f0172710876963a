package app.bluray.menu;

public final class LevelFiveStage extends GameSprite {
	public LevelFiveStage(int x, int y, int width, int height, int duration, int frames, int loops, AppController controller) {
		// Arguments are ignored in favour of fixed values.
		super(2515, 786, 64, 56, 3584, 1, 3, controller, null);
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
		// Runs only while piece 29 is unlocked, then locks it; the repeat after refresh() applies
		// state 9 and piece 26 on every call.
		if(!this.gameState.pieces.get(29).locked) {
			this.gameState.pieces.get(29).state.setState(9);
			this.gameState.pieces.get(26).show();
			this.gameState.pieces.get(29).lock();
		}

		this.gameState.refresh();
		this.gameState.pieces.get(29).state.setState(9);
		this.gameState.pieces.get(26).show();
	}

	public final void selectRight() {
		// Right uses state 7 and piece 24; the shown piece is state + 17.
		if(!this.gameState.pieces.get(29).locked) {
			this.gameState.pieces.get(29).state.setState(7);
			this.gameState.pieces.get(24).show();
			this.gameState.pieces.get(29).lock();
		}

		this.gameState.refresh();
		this.gameState.pieces.get(29).state.setState(7);
		this.gameState.pieces.get(24).show();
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
		// 109 and 9: variants[2] stays variants[3] + 100, one above LevelFourStage.
		this.gameState.variants[2].number = (double)109;
		this.gameState.refresh();
		this.gameState.variants[3].number = (double)9;
		this.gameState.refresh();
		// Audio changes only for values 1 and 2; other values make no audio call.
		if(this.gameState.variants[5].isEqualInt(1)) {
			this.gameState.controller.selectAudioStream(1);
		}

		if(this.gameState.variants[5].isEqualInt(2)) {
			this.gameState.controller.selectAudioStream(2);
		}

		// Values 1 to 3 pick that subtitle stream and play at (2, 8); other values leave playback
		// unstarted here.
		if(this.gameState.variants[1].isEqualInt(1)) {
			this.gameState.controller.selectSubtitleStream(1);
			this.gameState.controller.setSubtitling(true);
			this.gameState.controller.playAt(2, 8);
			this.gameState.controller.skipEndOfMedia = true;
		}

		if(this.gameState.variants[1].isEqualInt(2)) {
			this.gameState.controller.selectSubtitleStream(2);
			this.gameState.controller.setSubtitling(true);
			this.gameState.controller.playAt(2, 8);
			this.gameState.controller.skipEndOfMedia = true;
		}

		if(this.gameState.variants[1].isEqualInt(3)) {
			this.gameState.controller.selectSubtitleStream(3);
			this.gameState.controller.setSubtitling(true);
			this.gameState.controller.playAt(2, 8);
			this.gameState.controller.skipEndOfMedia = true;
		}

	}

	public final void onStop() {
		super.onStop();
	}
}
