package app.bluray.menu;

public final class StartupStage extends GameSprite {
	public StartupStage(int x, int y, int width, int height, int duration, int frames, int loops, AppController controller) {
		super(2281, 775, 64, 56, 3584, 1, 3, controller, null);
	}

	public final void updateFrame() {
		// Only values 1 and 0 of variants[6] act; either one resets piece 10, then re-shows piece
		// 7 or 2.
		if(this.gameState.variants[6].isEqualInt(1)) {
			this.gameState.pieces.get(10).reset();
			if(this.gameState.pieces.get(7).visible) {
				this.gameState.pieces.get(7).hide();
			}

			this.gameState.pieces.get(7).show();
		}

		if(this.gameState.variants[6].isEqualInt(0)) {
			this.gameState.pieces.get(10).reset();
			if(this.gameState.pieces.get(2).visible) {
				this.gameState.pieces.get(2).hide();
			}

			this.gameState.pieces.get(2).show();
		}

	}

	public final void selectLeft() {
	}

	public final void selectRight() {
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
		this.gameState.controller.selectSubtitleStream(1);
		this.gameState.controller.setSubtitling(true);
		// Records subtitle choice 1 in variants[1], which LevelFourStage to LevelSevenStage read
		// to pick stream and playback.
		this.gameState.variants[1].number = (double)1;
		this.gameState.refresh();
		// Repeats updateFrame()'s body so the pieces are set once at start, after the refresh.
		if(this.gameState.variants[6].isEqualInt(1)) {
			this.gameState.pieces.get(10).reset();
			if(this.gameState.pieces.get(7).visible) {
				this.gameState.pieces.get(7).hide();
			}

			this.gameState.pieces.get(7).show();
		}

		if(this.gameState.variants[6].isEqualInt(0)) {
			this.gameState.pieces.get(10).reset();
			if(this.gameState.pieces.get(2).visible) {
				this.gameState.pieces.get(2).hide();
			}

			this.gameState.pieces.get(2).show();
		}

	}

	public final void onStop() {
		super.onStop();
	}
}
