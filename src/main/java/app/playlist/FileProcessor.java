package app.playlist;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Reads one playlist file (a java.util.Properties text file, see README.md) and records the
 * playlist's policy and each listed item's policy in PlaylistStore.
 */
final class FileProcessor {

	private FileProcessor() {

	}

	/**
	 * A file that is not a regular file, cannot be read or has no id is skipped; the failure is
	 * swallowed, as the scan does, so the folder's other files are still read.
	 */
	static void process(File file) {
		if (!file.isFile())
			return;
		Properties p = new Properties();
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			p.load(in);
		} catch (Exception e) {
			return;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {

				}
			}
		}
		String id = p.getProperty("id", "").trim();
		if (id.length() == 0)
			return;
		Playlist playlist = new Playlist(id);
		PlaylistStore.storeEntry(playlist, null, policy(p, ""));
		StringTokenizer items = new StringTokenizer(p.getProperty("items", ""), ", ");
		while (items.hasMoreTokens()) {
			String itemId = items.nextToken();
			PlaylistStore.storeEntry(playlist, new PlaylistItem(itemId), policy(p, "item." + itemId + "."));
		}
	}

	private static EntryPolicy policy(Properties p, String prefix) {
		return new EntryPolicy(flag(p, prefix + "locked"), flag(p, prefix + "hidden"),
				flag(p, prefix + "readOnly"), flag(p, prefix + "removable"), flag(p, prefix + "favorite"));
	}

	// Only "true" (any case) is true; a missing flag is false.
	private static boolean flag(Properties p, String key) {
		return "true".equalsIgnoreCase(p.getProperty(key, "").trim());
	}
}
