package app.bluray.menu;

public final class IntroStage extends GameSprite {
	public IntroStage(int x, int y, int width, int height, int duration, int frames, int loops, AppController controller) {
		super(2044, 733, 64, 56, 3584, 1, 3, controller, null);
	}

	/**
	 * Does nothing per frame; the pieces are set only in onStart().
	 */
	public final void updateFrame() {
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
		this.gameState.controller.selectSubtitleStream(3);
		this.gameState.controller.setSubtitling(true);
		// Stores 3 to match selectSubtitleStream(3), so level stages choosing by variants[1] pick
		// stream 3.
		this.gameState.variants[1].number = (double)3;
		this.gameState.refresh();
		if(this.gameState.variants[6].isEqualInt(1)) {
			// Hiding first means show() never runs on a visible piece.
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
