// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.tv.media;

import java.awt.Rectangle;

public class AWTVideoSize {
    private final Rectangle source;
    private final Rectangle destination;

    public AWTVideoSize(Rectangle source, Rectangle destination) {
        this.source = new Rectangle(source);
        this.destination = new Rectangle(destination);
    }
}
