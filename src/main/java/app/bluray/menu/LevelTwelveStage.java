package app.bluray.menu;

public final class LevelTwelveStage extends GameSprite {
	public LevelTwelveStage(int x, int y, int width, int height, int duration, int frames, int loops, AppController controller) {
		super(1695, -276, 64, 56, 3584, 1, 3, controller, null);
	}

	public final void updateFrame() {
		// State 2 shows piece 50; clearSelection's state 0 shows 48, both state + 48.
		this.gameState.pieces.get(58).state.setState(2);
		this.gameState.pieces.get(50).show();
	}

	/**
	 * Left and right selection do nothing here.
	 */
	public final void selectLeft() {
	}

	public final void selectRight() {
	}

	public final void clearSelection() {
		this.gameState.pieces.get(58).state.setState(0);
		this.gameState.pieces.get(48).show();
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
		this.gameState.controller.playAt(7, 0);
		this.gameState.controller.skipEndOfMedia = true;
		// variants[2] is the first playAt argument plus 5: 7 + 5 = 12.
		this.gameState.variants[2].number = (double)12;
		this.gameState.refresh();
	}

	public final void onStop() {
		super.onStop();
	}
}
