/*
 * Private per-sprite animation fields: elapsed count, target and offset coordinates, pending
 * action, group, active flag.
 */
package app.bluray.menu;

public final class SpriteState {
	private int elapsed;

	private int targetX;
	private int targetY;

	private EventHandler pendingAction;
	private TileGrid group;

	private boolean active;
	private int offsetX;
	private int offsetY;
}
