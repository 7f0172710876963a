package app.playlist;

/**
 * The flags PlaylistStore keeps for one playlist or playlist item.
 */
public final class EntryPolicy {

	public final boolean locked;
	public final boolean hidden;
	public final boolean readOnly;
	public final boolean removable;
	public final boolean favorite;

	public EntryPolicy(boolean locked, boolean hidden, boolean readOnly, boolean removable, boolean favorite) {
		this.locked = locked;
		this.hidden = hidden;
		this.readOnly = readOnly;
		this.removable = removable;
		this.favorite = favorite;
	}
}
