package app.bluray.menu;

public final class LevelFourStage extends GameSprite {
	public LevelFourStage(int x, int y, int width, int height, int duration, int frames, int loops, AppController controller) {
		// Arguments are ignored in favour of fixed values.
		super(2450, 786, 64, 56, 3584, 1, 3, controller, null);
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
		// The guarded block runs only while piece 29 is unlocked and then locks it; the lines
		// after refresh() repeat it, so state 8 and piece 25 apply on every call.
		if(!this.gameState.pieces.get(29).locked) {
			this.gameState.pieces.get(29).state.setState(8);
			this.gameState.pieces.get(25).show();
			this.gameState.pieces.get(29).lock();
		}

		this.gameState.refresh();
		this.gameState.pieces.get(29).state.setState(8);
		this.gameState.pieces.get(25).show();
	}

	public final void selectRight() {
		// Same pattern; the shown piece is 17 above the state: 6 + 17 = 23.
		if(!this.gameState.pieces.get(29).locked) {
			this.gameState.pieces.get(29).state.setState(6);
			this.gameState.pieces.get(23).show();
			this.gameState.pieces.get(29).lock();
		}

		this.gameState.refresh();
		this.gameState.pieces.get(29).state.setState(6);
		this.gameState.pieces.get(23).show();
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
		// variants[2] is always variants[3] + 100 here: 108 and 8, then 109 and 9 in
		// LevelFiveStage.
		this.gameState.variants[2].number = (double)108;
		this.gameState.refresh();
		this.gameState.variants[3].number = (double)8;
		this.gameState.refresh();
		// Only values 1 and 2 pick an audio stream; any other value makes no audio call.
		if(this.gameState.variants[5].isEqualInt(1)) {
			this.gameState.controller.selectAudioStream(1);
		}

		if(this.gameState.variants[5].isEqualInt(2)) {
			this.gameState.controller.selectAudioStream(2);
		}

		// Values 1 to 3 select the same-numbered subtitle stream and start playback at (2, 7); any
		// other value starts no playback here.
		if(this.gameState.variants[1].isEqualInt(1)) {
			this.gameState.controller.selectSubtitleStream(1);
			this.gameState.controller.setSubtitling(true);
			this.gameState.controller.playAt(2, 7);
			this.gameState.controller.skipEndOfMedia = true;
		}

		if(this.gameState.variants[1].isEqualInt(2)) {
			this.gameState.controller.selectSubtitleStream(2);
			this.gameState.controller.setSubtitling(true);
			this.gameState.controller.playAt(2, 7);
			this.gameState.controller.skipEndOfMedia = true;
		}

		if(this.gameState.variants[1].isEqualInt(3)) {
			this.gameState.controller.selectSubtitleStream(3);
			this.gameState.controller.setSubtitling(true);
			this.gameState.controller.playAt(2, 7);
			this.gameState.controller.skipEndOfMedia = true;
		}

	}

	public final void onStop() {
		super.onStop();
	}
}
