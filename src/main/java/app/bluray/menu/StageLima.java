package app.bluray.menu;

public final class StageLima extends GameSprite {

	public StageLima(final int x, final int y, final int width, final int height, final int pixelCount, final int unused, final int frameCount, final AppController app) {
		super(1948, 629, 64, 56, 14 << 8, 1, 3, app, null);
	}

	public final void moveDown() {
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

		// Audio stream 2 here matches resources[5] = 2 below, the same pairing the stage enter()
		// methods use.
		this.app.playerControl.selectAudioStream(2);
		this.app.navigator.getPiece(12).deactivate();
		// finishAndCheck separates the deactivate, the activate and the resource write.
		this.app.finishAndCheck();
		this.app.navigator.getPiece(13).activate();
		this.app.finishAndCheck();
		this.app.resources[5].number = 2.0D;
		this.app.finishAndCheck();

	}

	public final void onStop() {
		super.onStop();
	}

}
