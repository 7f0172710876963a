package app.bluray.menu;

public final class LevelTwoStage extends GameSprite {
	public LevelTwoStage(int x, int y, int width, int height, int duration, int frames, int loops, AppController controller) {
		// All arguments are ignored; only the x value passed up differs from LevelOneStage.
		super(2120, 786, 64, 56, 3584, 1, 3, controller, null);
	}

	public final void updateFrame() {
		// Same two branches as LevelOneStage: values of variants[6] other than 1 or 0 change
		// nothing.
		if(this.gameState.variants[6].isEqualInt(1)) {
			this.gameState.pieces.get(54).reset();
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
		// Here the shown piece is the state plus 42: state 2 shows 44 and state 0 shows 42.
		this.gameState.pieces.get(54).state.setState(2);
		this.gameState.pieces.get(44).show();
	}

	public final void selectRight() {
		this.gameState.pieces.get(54).state.setState(0);
		this.gameState.pieces.get(42).show();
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
		this.gameState.controller.playAt(4, 0);
		this.gameState.controller.skipEndOfMedia = true;
		// refresh() follows the write to variants[2], as with every variants write in these
		// stages.
		this.gameState.variants[2].number = (double)3;
		this.gameState.refresh();
	}

	public final void onStop() {
		super.onStop();
	}
}
