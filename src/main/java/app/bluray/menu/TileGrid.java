/*
 * Holds column, row and flag arrays, all null until assigned, for an owning handler.
 */
package app.bluray.menu;

public final class TileGrid {
	public int[] columns = null;
	public int[] rows = null;
	public int[] flags = null;
	private int spare;
	public EventHandler owner = null;

	public TileGrid(EventHandler owner) {
		this.owner = owner;
	}
}
