package app.bluray.menu;

public final class LevelTenStage extends GameSprite {
	public LevelTenStage(int x, int y, int width, int height, int duration, int frames, int loops, AppController controller) {
		super(1658, -173, 64, 56, 3584, 1, 3, controller, null);
	}

	public final void updateFrame() {
		// updateFrame sets state 4 and clearSelection state 2; each shows piece state + 48 (52,
		// 50).
		this.gameState.pieces.get(58).state.setState(4);
		this.gameState.pieces.get(52).show();
	}

	/**
	 * Left and right selection do nothing here.
	 */
	public final void selectLeft() {
	}

	public final void selectRight() {
	}

	public final void clearSelection() {
		this.gameState.pieces.get(58).state.setState(2);
		this.gameState.pieces.get(50).show();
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
		this.gameState.controller.playAt(9, 0);
		this.gameState.controller.skipEndOfMedia = true;
		// variants[2] is the first playAt argument plus 5: 9 + 5 = 14.
		this.gameState.variants[2].number = (double)14;
		this.gameState.refresh();
	}

	public final void onStop() {
		super.onStop();
	}
}
