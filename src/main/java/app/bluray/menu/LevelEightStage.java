package app.bluray.menu;

public final class LevelEightStage extends GameSprite {
	public LevelEightStage(int x, int y, int width, int height, int duration, int frames, int loops, AppController controller) {
		super(1765, -332, 64, 56, 3584, 1, 3, controller, null);
	}

	public final void updateFrame() {
		// The piece shown is the piece-58 state plus 48: state 1 shows 49.
		this.gameState.pieces.get(58).state.setState(1);
		this.gameState.pieces.get(49).show();
	}

	/**
	 * Left and right do nothing on this stage.
	 */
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
		this.gameState.pieces.clear();
		this.gameState.controller.playAt(6, 0);
		this.gameState.controller.skipEndOfMedia = true;
		// variants[2] is the first playAt argument plus 5: 6 + 5 = 11.
		this.gameState.variants[2].number = (double)11;
		this.gameState.refresh();
	}

	public final void onStop() {
		super.onStop();
	}
}
