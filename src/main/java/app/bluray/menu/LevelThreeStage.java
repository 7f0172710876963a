package app.bluray.menu;

public final class LevelThreeStage extends GameSprite {
	public LevelThreeStage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		// Arguments are ignored in favour of fixed values.
		super(2274, 786, 64, 56, 3584, 1, 3, app, null);
	}

	public final void moveDown() {
		// Values of resources[6] other than 1 or 0 leave the pieces untouched.
		if(this.app.resources[6].isEqualInt(1)) {
			this.app.navigator.getPiece(54).collapse();
			if(this.app.navigator.getPiece(9).alternate) {
				this.app.navigator.getPiece(9).onStop();
			}

			this.app.navigator.getPiece(9).activate();
			this.app.navigator.getPiece(41).collapse();
			if(this.app.navigator.getPiece(9).alternate) {
				this.app.navigator.getPiece(9).onStop();
			}

			this.app.navigator.getPiece(9).activate();
		}

		if(this.app.resources[6].isEqualInt(0)) {
			this.app.navigator.getPiece(54).collapse();
			if(this.app.navigator.getPiece(4).alternate) {
				this.app.navigator.getPiece(4).onStop();
			}

			this.app.navigator.getPiece(4).activate();
			this.app.navigator.getPiece(41).collapse();
			if(this.app.navigator.getPiece(4).alternate) {
				this.app.navigator.getPiece(4).onStop();
			}

			this.app.navigator.getPiece(4).activate();
		}

	}

	public final void moveRight() {
		// Unlike moveLeft, this collapses piece 54 instead of setting a page, then re-activates
		// piece 45.
		this.app.navigator.getPiece(54).collapse();
		// Releasing first means activate() is never called on a pressed piece.
		if(this.app.navigator.getPiece(45).alternate) {
			this.app.navigator.getPiece(45).onStop();
		}

		this.app.navigator.getPiece(45).activate();
	}

	public final void moveLeft() {
		this.app.navigator.getPiece(54).group.setCurrentPage(1);
		this.app.navigator.getPiece(43).activate();
	}

	public final void moveUp() {
	}

	public final void activate() {
		super.activate();
	}

	public final void deactivate() {
		super.deactivate();
	}

	public final void enter() {
		super.enter();
		this.app.navigator.refreshPieces();
		this.app.playerControl.playAt(5, 0);
		this.app.playerControl.skipEndOfMedia = true;
		// Written then checked with finishAndCheck() like LevelTwoStage, which writes 3 here.
		this.app.resources[2].number = 4.0D;
		this.app.finishAndCheck();
	}

	public final void onStop() {
		super.onStop();
	}
}
