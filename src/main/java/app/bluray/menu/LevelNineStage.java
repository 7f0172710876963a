package app.bluray.menu;

public final class LevelNineStage extends GameSprite {
	public LevelNineStage(int x, int y, int width, int height, int duration, int frames, int loops, AppController controller) {
		super(1647, -70, 64, 56, 3584, 1, 3, controller, null);
	}

	/**
	 * Piece 45 is hidden if visible and re-shown after each of pieces 58 and 47 is reset.
	 */
	public final void updateFrame() {
		this.gameState.pieces.get(58).reset();
		if(this.gameState.pieces.get(45).visible) {
			this.gameState.pieces.get(45).hide();
		}

		this.gameState.pieces.get(45).show();
		this.gameState.pieces.get(47).reset();
		if(this.gameState.pieces.get(45).visible) {
			this.gameState.pieces.get(45).hide();
		}

		this.gameState.pieces.get(45).show();
	}

	/**
	 * Only clearSelection reacts here; left and right are empty.
	 */
	public final void selectLeft() {
	}

	public final void selectRight() {
	}

	public final void clearSelection() {
		// State 4 shows piece 52, following piece = state + 48.
		this.gameState.pieces.get(58).state.setState(4);
		this.gameState.pieces.get(52).show();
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
		this.gameState.controller.playAt(11, 0);
		this.gameState.controller.skipEndOfMedia = true;
		// variants[2] is the first playAt argument plus 5: 11 + 5 = 16.
		this.gameState.variants[2].number = (double)16;
		this.gameState.refresh();
	}

	public final void onStop() {
		super.onStop();
	}
}
