// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.tv.media;

import java.util.EventObject;

public class MediaSelectEvent extends EventObject {
    public MediaSelectEvent(Object source) {
        super(source);
    }
}
