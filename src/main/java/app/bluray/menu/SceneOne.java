package app.bluray.menu;

import app.value.Variant;

public final class SceneOne extends GameSprite {
	public SceneOne(int idx, int prevOff, int nextOff, int idle, int x, int y, int pos, AppController manager) {
		// The constructor arguments are not used; super always gets the same fixed values.
		super(2306, 688, 64, 56, 3584, 1, 3, manager, null);
	}

	public final void updateFrame()	{
	}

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
		// Subtitle stream 2 is chosen here. Variant 1 is set to 2 below, and SceneTwo maps that
		// value to the same stream.
		Game.playback.selectSubtitleStream(2);
		Game.playback.setSubtitling(true);

		// variant 1 = 2
		Variant alias = Game.variants[1];
		double value = 2.0;
		Variant current = alias;
		alias.number = value;
		Game.updateScene();

		// if variant 6 = 1, load entity 10
		if (Game.variants[6].isEqualInt(1)) {
			Game.entities.getEntity(10).activate();
			if (Game.entities.getEntity(7).active)
				Game.entities.getEntity(7).onStop();
			// onPause runs whether or not the entity was active.
			Game.entities.getEntity(7).onPause();
		}

		// if variant 6 = 0, load entity 10
		if (Game.variants[6].isEqualInt(0)) {
			Game.entities.getEntity(10).activate();
			if (Game.entities.getEntity(2).active)
				Game.entities.getEntity(2).onStop();
			Game.entities.getEntity(2).onPause();
		}
	}

	public final void onStop() {
		super.onStop();
	}
}
