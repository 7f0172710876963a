package app.bluray.menu;

import app.value.Variant;

public final class SceneTwo extends GameSprite {
	public SceneTwo(int idx, int prevOff, int nextOff, int idle, int x, int y, int pos, AppController manager) {
		// The constructor arguments are not used; super always gets the same fixed values.
		super(2161, 786, 64, 56, 3584, 1, 3, manager, null);
	}

	public final void updateFrame() {
		if (Game.variants[6].isEqualInt(1))	{
			// Entities 16 and 29 are activated for either value. Variant 6 decides whether entity
			// 8 or entity 3 is stopped and paused.
			Game.entities.getEntity(16).activate();
			if (Game.entities.getEntity(8).active)
				Game.entities.getEntity(8).onStop();
			Game.entities.getEntity(8).onPause();

			// if variant 6 = 1, load entity 29
			Game.entities.getEntity(29).activate();
			if (Game.entities.getEntity(8).active)
				Game.entities.getEntity(8).onStop();
			Game.entities.getEntity(8).onPause();
		}

		if (Game.variants[6].isEqualInt(0))	{
			Game.entities.getEntity(16).activate();
			if (Game.entities.getEntity(3).active)
				Game.entities.getEntity(3).onStop();
			Game.entities.getEntity(3).onPause();

			// if variant 6 = 0, load entity 29
			Game.entities.getEntity(29).activate();
			if (Game.entities.getEntity(3).active)
				Game.entities.getEntity(3).onStop();
			Game.entities.getEntity(3).onPause();
		}
	}

	public final void selectLeft() {
		if (!Game.entities.getEntity(29).initialized) {
			// On the first call, entity 29 is initialized after this select and pause. The same
			// select and pause then run again below, so they happen twice on that call.
			Game.entities.getEntity(29).spare.select(4);
			Game.entities.getEntity(21).onPause();
			Game.entities.getEntity(29).initialize();
		}

		Game.updateScene();

		Game.entities.getEntity(29).spare.select(4);
		Game.entities.getEntity(21).onPause();
	}

	public final void selectRight() {
		if (!Game.entities.getEntity(29).initialized) {
			// Same pattern as selectLeft, with choice 2 and entity 19.
			Game.entities.getEntity(29).spare.select(2);
			Game.entities.getEntity(19).onPause();
			Game.entities.getEntity(29).initialize();
		}

		Game.updateScene();

		Game.entities.getEntity(29).spare.select(2);
		Game.entities.getEntity(19).onPause();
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
		// Entities are cleared before any variant is written.
		Game.entities.clearEntities();

		// variant 2 = 104
		Variant alias = Game.variants[2];
		// Each variant write is followed by updateScene.
		double value = 104.0;
		Variant current = alias;
		alias.number = value;
		Game.updateScene();

		// variant 3 = 4
		Variant alias2 = Game.variants[3];
		double value2 = 4.0;
		Variant current2 = alias2;
		alias2.number = value2;
		Game.updateScene();

		// if variant 5 = 1, select audio stream 1
		if (Game.variants[5].isEqualInt(1))	{
			// Only values 1 and 2 change the audio stream; other values keep the current one.
			Game.playback.selectAudioStream(1);
		}

		// if variant 5 = 2, select audio stream 2
		if (Game.variants[5].isEqualInt(2))	{
			Game.playback.selectAudioStream(2);
		}

		// if variant 1 = 1, play this file
		if (Game.variants[1].isEqualInt(1))	{
		    // Variant 1 values 1 to 3 pick the subtitle stream of the same number, and all of them
		    // play at (2, 3). Any other value starts no playback.
		    Game.playback.selectSubtitleStream(1);
		    Game.playback.setSubtitling(true);
		    Game.playback.playAt(2,3);
		    Game.playback.skipEndOfMedia = true;
		}

		// if variant 1 = 2, play this file
		if (Game.variants[1].isEqualInt(2))	{
		    Game.playback.selectSubtitleStream(2);
		    Game.playback.setSubtitling(true);
		    Game.playback.playAt(2,3);
		    Game.playback.skipEndOfMedia = true;
		}

		// if variant 1 = 3, play this file
		if (Game.variants[1].isEqualInt(3))	{
		    Game.playback.selectSubtitleStream(3);
		    Game.playback.setSubtitling(true);
		    Game.playback.playAt(2,3);
		    Game.playback.skipEndOfMedia = true;
		}
	}

	public final void onStop() {
		super.onStop();
	}
}
