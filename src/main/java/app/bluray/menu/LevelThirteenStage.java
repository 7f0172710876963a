package app.bluray.menu;

public final class LevelThirteenStage extends GameSprite {
	public LevelThirteenStage(int x, int y, int width, int height, int duration, int frames, int loops, AppController controller) {
		super(1573, -226, 64, 56, 3584, 1, 3, controller, null);
	}

	public final void updateFrame() {
		// State 3 shows piece 51; clearSelection's state 1 shows 49, both state + 48.
		this.gameState.pieces.get(58).state.setState(3);
		this.gameState.pieces.get(51).show();
	}

	/**
	 * Left and right selection do nothing here.
	 */
	public final void selectLeft() {
	}

	public final void selectRight() {
	}

	public final void clearSelection() {
		this.gameState.pieces.get(58).state.setState(1);
		this.gameState.pieces.get(49).show();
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
		this.gameState.controller.playAt(8, 0);
		this.gameState.controller.skipEndOfMedia = true;
		// variants[2] is the first playAt argument plus 5: 8 + 5 = 13.
		this.gameState.variants[2].number = (double)13;
		this.gameState.refresh();
	}

	public final void onStop() {
		super.onStop();
	}
}
