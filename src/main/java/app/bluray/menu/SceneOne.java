package app.bluray.menu;

public final class SceneOne extends GameSprite {
	public SceneOne(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
		// The constructor arguments are not used; super always gets the same fixed values.
		super(2306, 688, 64, 56, 3584, 1, 3, app, null);
	}

	public final void moveDown()	{
	}

	public final void moveRight() {
	}

	public final void moveLeft() {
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
		// Subtitle stream 2 is chosen here. resources[1] is set to 2 below, and SceneTwo maps that
		// value to the same stream.
		app.playerControl.selectSubtitleStream(2);
		app.playerControl.setSubtitling(true);

		// resources[1] = 2
		app.resources[1].number = 2.0D;
		app.finishAndCheck();

		// if resources[6] = 1, collapse piece 10
		if (app.resources[6].isEqualInt(1)) {
			app.navigator.getPiece(10).collapse();
			if (app.navigator.getPiece(7).alternate)
				app.navigator.getPiece(7).onStop();
			// activate runs whether or not the piece was pressed.
			app.navigator.getPiece(7).activate();
		}

		// if resources[6] = 0, collapse piece 10
		if (app.resources[6].isEqualInt(0)) {
			app.navigator.getPiece(10).collapse();
			if (app.navigator.getPiece(2).alternate)
				app.navigator.getPiece(2).onStop();
			app.navigator.getPiece(2).activate();
		}
	}

	public final void onStop() {
		super.onStop();
	}
}
