// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.davic.media;

import java.util.EventObject;

public class MediaTimeEvent extends EventObject {
    public MediaTimeEvent(Object source) {
        super(source);
    }
}
