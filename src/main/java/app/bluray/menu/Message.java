/*
 * Plain holder for a label and count; only the two-argument constructor sets anything.
 */
package app.bluray.menu;

public final class Message {
	public String label;
	public int count;
	private int flags;
	private ArchiveIndex context;

	public Message(ArchiveIndex index) {
	}

	public Message(ArchiveIndex index, String label) {
		this.label = label;
	}
}
