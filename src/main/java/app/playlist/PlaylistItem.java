package app.playlist;

/**
 * An item of a playlist, named bd://PLAYLIST:<playlist id>.ITEM:<id> in PlaylistStore.
 */
public final class PlaylistItem {

	private final String id;

	public PlaylistItem(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}
