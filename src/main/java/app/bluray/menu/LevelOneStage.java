package app.bluray.menu;

/**
 * Every constructor argument is ignored; GameSprite gets fixed values.
 */
public final class LevelOneStage extends GameSprite {
	public LevelOneStage(int x, int y, int width, int height, int duration, int frames, int loops, AppController controller) {
		super(1930, 786, 64, 56, 3584, 1, 3, controller, null);
	}

	public final void updateFrame() {
		// Only values 1 and 0 of variants[6] change anything; any other value leaves every piece
		// as it is.
		if(this.gameState.variants[6].isEqualInt(1)) {
			this.gameState.pieces.get(54).reset();
			// Hiding first means show() is never called on a piece that is still visible.
			if(this.gameState.pieces.get(9).visible) {
				this.gameState.pieces.get(9).hide();
			}

			this.gameState.pieces.get(9).show();
			this.gameState.pieces.get(41).reset();
			if(this.gameState.pieces.get(9).visible) {
				this.gameState.pieces.get(9).hide();
			}

			this.gameState.pieces.get(9).show();
		}

		if(this.gameState.variants[6].isEqualInt(0)) {
			this.gameState.pieces.get(54).reset();
			if(this.gameState.pieces.get(4).visible) {
				this.gameState.pieces.get(4).hide();
			}

			this.gameState.pieces.get(4).show();
			this.gameState.pieces.get(41).reset();
			if(this.gameState.pieces.get(4).visible) {
				this.gameState.pieces.get(4).hide();
			}

			this.gameState.pieces.get(4).show();
		}

	}

	public final void selectLeft() {
		this.gameState.pieces.get(54).state.setState(1);
		this.gameState.pieces.get(43).show();
	}

	public final void selectRight() {
		this.gameState.pieces.get(54).state.setState(3);
		this.gameState.pieces.get(46).show();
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
		// Runs after super.onStart(), so the piece list is empty when playback is started.
		this.gameState.pieces.clear();
		this.gameState.controller.playAt(3, 0);
		this.gameState.controller.skipEndOfMedia = true;
	}

	public final void onStop() {
		super.onStop();
	}
}
