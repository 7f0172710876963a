package app.bluray.menu;

public final class LevelElevenStage extends GameSprite {
	public LevelElevenStage(int x, int y, int width, int height, int duration, int frames, int loops, AppController controller) {
		super(1580, -122, 64, 56, 3584, 1, 3, controller, null);
	}

	public final void updateFrame() {
		// State 5 shows piece 53 and clearSelection's state 3 shows 51: piece = state + 48.
		this.gameState.pieces.get(58).state.setState(5);
		this.gameState.pieces.get(53).show();
	}

	/**
	 * Left and right selection do nothing here.
	 */
	public final void selectLeft() {
	}

	public final void selectRight() {
	}

	public final void clearSelection() {
		this.gameState.pieces.get(58).state.setState(3);
		this.gameState.pieces.get(51).show();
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
		this.gameState.controller.playAt(10, 0);
		this.gameState.controller.skipEndOfMedia = true;
		// variants[2] is the first playAt argument plus 5: 10 + 5 = 15.
		this.gameState.variants[2].number = (double)15;
		this.gameState.refresh();
	}

	public final void onStop() {
		super.onStop();
	}
}
