package app.bluray.menu;

public final class LevelThreeStage extends GameSprite {
	public LevelThreeStage(int x, int y, int width, int height, int duration, int frames, int loops, AppController controller) {
		// Arguments are ignored in favour of fixed values.
		super(2274, 786, 64, 56, 3584, 1, 3, controller, null);
	}

	public final void updateFrame() {
		// Values of variants[6] other than 1 or 0 leave the pieces untouched.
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
		// Unlike selectRight, this resets piece 54 instead of setting a state, then re-shows piece
		// 45.
		this.gameState.pieces.get(54).reset();
		// Hiding first means show() is never called on a visible piece.
		if(this.gameState.pieces.get(45).visible) {
			this.gameState.pieces.get(45).hide();
		}

		this.gameState.pieces.get(45).show();
	}

	public final void selectRight() {
		this.gameState.pieces.get(54).state.setState(1);
		this.gameState.pieces.get(43).show();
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
		this.gameState.controller.playAt(5, 0);
		this.gameState.controller.skipEndOfMedia = true;
		// Written then refreshed like LevelTwoStage, which writes 3 here.
		this.gameState.variants[2].number = (double)4;
		this.gameState.refresh();
	}

	public final void onStop() {
		super.onStop();
	}
}
