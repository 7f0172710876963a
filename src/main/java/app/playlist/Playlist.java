package app.playlist;

/**
 * A playlist as PlaylistStore names it: bd://PLAYLIST:<id>.
 */
public final class Playlist {

	public final String id;

	public Playlist(String id) {
		this.id = id;
	}
}
