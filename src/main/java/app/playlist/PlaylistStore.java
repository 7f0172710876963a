package app.playlist;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public final class PlaylistStore implements Runnable {

	private static PlaylistStore instance = new PlaylistStore();

	private static String PREFIX = "bd://PLAYLIST:";

	/**
	 * Maps entry names to their EntryPolicy. Its monitor also guards pending, deleting and busy
	 * during processing.
	 */
	private HashMap entries = new HashMap();
	private boolean busy = false;
	private ArrayList pending = new ArrayList();

	private boolean deleting = false;

	private PlaylistStore() {

	}

	private void queuePath(String path) {
		synchronized(entries){
			// deleting is set before the thread starts, so isDeleting is already true when addPath
			// returns.
			deleting = true;
			pending.add(path);
		}
		new Thread(this).start();
	}

	public static void addPath(String path) {
		instance.queuePath(path);
	}

	private void putEntry(Playlist playlist, PlaylistItem item, EntryPolicy policy) {
		StringBuffer name;
		(name = new StringBuffer()).append(PREFIX);
		name.append(playlist.id);
		if (item != null) {
			name.append(".ITEM:");
			name.append(item.getId());
		}
		entries.put(name.toString(), policy);
	}

	protected static void storeEntry(Playlist playlist, PlaylistItem item, EntryPolicy policy) {
		instance.putEntry(playlist, item, policy);
	}

	private boolean isLocked(String name) {
		EntryPolicy policy;
		// An unregistered name counts as locked, and the other four queries apply the same rule.
		if ((policy=(EntryPolicy)entries.get(name))==null)
			return true;
		return policy.locked;
	}

	public static boolean isLockedGlobal(String name) {
		if(name==null)
			return true;
		return instance.isLocked(name);
	}

	private boolean isHidden(String name) {
		EntryPolicy policy;
		if ((policy=(EntryPolicy)entries.get(name))==null)
			return true;
		return policy.hidden;
	}

	public static boolean isHiddenGlobal(String name) {
		if(name==null)
			return true;
		return instance.isHidden(name);
	}

	private boolean isReadOnly(String name) {
		EntryPolicy policy;
		if ((policy=(EntryPolicy)entries.get(name))==null)
			return true;
		return policy.readOnly;
	}

	public static boolean isReadOnlyGlobal(String name) {
		if(name==null)
			return true;
		return instance.isReadOnly(name);
	}

	private boolean isRemovable(String name) {
		EntryPolicy policy;
		if ((policy=(EntryPolicy)entries.get(name))==null)
			return true;
		return policy.removable;
	}

	public static boolean isRemovableGlobal(String name) {
		if(name==null)
			return true;
		return instance.isRemovable(name);
	}

	private boolean isFavorite(String name) {
		EntryPolicy policy;
		if ((policy=(EntryPolicy)entries.get(name))==null)
			return true;
		return policy.favorite;
	}

	public static boolean isFavoriteGlobal(String name) {
		if(name==null)
			return true;
		return instance.isFavorite(name);
	}

	private boolean isBusyState() {
		return deleting;		
	}

	public static boolean isDeleting() {
		return instance.isBusyState();
	}

	/**
	 * A thread first sleeps in 1-second steps while busy is set, then takes the lock. Each run
	 * handles at most the head path. Since every addPath starts its own thread, N queued paths get
	 * N runs.
	 */
	public final void run() {
		while(busy){
			try {
				Thread.sleep(1000);
			} catch (Exception e){
				break;
			}
		}
		synchronized(entries){
			if(pending.size()>=1){
				busy=true;
				String path = pending.get(0).toString();
				try {
					File f = new File(path);
					// listFiles returns null when the path is not a directory it can read. The
					// resulting exception is swallowed, and the path is still dequeued below.
					File[] files = f.listFiles();
					int j=files.length;
		    		for(int i=0;i<j;i++){
						FileProcessor.process(files[i]);
		    		}
				} catch (Exception e){

				}
				if(pending.size()>=1)
					pending.remove(0);
				// deleting stays true while further paths are waiting.
				deleting = pending.size()>=1;
			}
			busy=false;
		}
	}

	/**
	 * Does the same work as one run, without waiting on busy first.
	 */
	private void clearQueue() {
		synchronized(entries){
			if(pending.size() >= 1) {
				busy=true;
				String path = pending.get(0).toString();
				try {
					File f = new File(path);
					File[] files = f.listFiles();
					int j=files.length;
		    		for(int i=0;i<j;i++){
						FileProcessor.process(files[i]);
		    		}
				} catch (Exception e){

				}
				if(pending.size()>=1)
					pending.remove(0);
				deleting = pending.size()>=1;
			}
			busy=false;
		}
	}

	
}
