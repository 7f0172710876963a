/*
 * Writes playlist property files into temporary folders, hands each folder to addPath and polls
 * the store's global lookups until its background scan has recorded them. Names the store has not
 * recorded, and null, answer true for all five flags, so a scan shows up as a flag turning false.
 */
package app.playlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Tests PlaylistStore's folder scan through its public calls. The store is one shared instance,
 * so every test uses its own playlist ids.
 */
public class PlaylistStoreTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void scannedFolderAnswersFromItsFiles() throws Exception {
		File dir = tmp.newFolder("scan");
		// The playlist's flags and item 01's flags are opposite patterns, so an item answering
		// with the playlist's flags, or the reverse, fails the asserts.
		write(new File(dir, "p.properties"), "id=10001\nlocked=false\nhidden=true\nreadOnly=false\n"
				+ "removable=true\nfavorite=false\nitems=01\nitem.01.locked=true\nitem.01.hidden=false\n"
				+ "item.01.readOnly=true\nitem.01.removable=false\nitem.01.favorite=true\n");
		PlaylistStore.addPath(dir.getPath());
		// FileProcessor stores the playlist's entry before its items, so once the item answers
		// both entries are in.
		waitForScan("bd://PLAYLIST:10001.ITEM:01");
		assertFlags("bd://PLAYLIST:10001", false, true, false, true, false);
		assertFlags("bd://PLAYLIST:10001.ITEM:01", true, false, true, false, true);
		// Then waits up to 250 polls of 20 ms for isDeleting to turn false.
		for (int i = 0; i < 250 && PlaylistStore.isDeleting(); i++)
			Thread.sleep(20);
		assertFalse(PlaylistStore.isDeleting());
	}

	@Test
	public void unknownAndNullNamesAnswerTrue() {
		assertFlags(null, true, true, true, true, true);
		assertFlags("bd://PLAYLIST:10002", true, true, true, true, true);
	}

	@Test
	public void unreadablePathIsDroppedAndNextIsScanned() throws Exception {
		File dir = tmp.newFolder("good");
		write(new File(dir, "p.properties"), "id=10003\nhidden=false\n");
		// The missing folder is added first; the second folder's playlist must still appear, so a
		// path that cannot be read does not stop later ones.
		PlaylistStore.addPath(new File(tmp.getRoot(), "missing").getPath());
		PlaylistStore.addPath(dir.getPath());
		waitForScan("bd://PLAYLIST:10003");
	}

	// Every playlist written here has hidden=false, so the name stops answering true once scanned.
	private static void waitForScan(String name) throws InterruptedException {
		// Up to 250 polls of 20 ms, five seconds in all, before the assertion reports the name.
		for (int i = 0; i < 250 && PlaylistStore.isHiddenGlobal(name); i++)
			Thread.sleep(20);
		assertEquals(name + " hidden", false, PlaylistStore.isHiddenGlobal(name));
	}

	private static void assertFlags(String name, boolean locked, boolean hidden, boolean readOnly,
			boolean removable, boolean favorite) {
		assertEquals(name + " locked", locked, PlaylistStore.isLockedGlobal(name));
		assertEquals(name + " hidden", hidden, PlaylistStore.isHiddenGlobal(name));
		assertEquals(name + " readOnly", readOnly, PlaylistStore.isReadOnlyGlobal(name));
		assertEquals(name + " removable", removable, PlaylistStore.isRemovableGlobal(name));
		assertEquals(name + " favorite", favorite, PlaylistStore.isFavoriteGlobal(name));
	}

	private static void write(File file, String text) throws IOException {
		FileWriter w = new FileWriter(file);
		try {
			w.write(text);
		} finally {
			w.close();
		}
	}
}
