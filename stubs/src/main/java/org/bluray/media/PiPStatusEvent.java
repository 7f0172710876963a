// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.bluray.media;

import java.util.EventObject;

public class PiPStatusEvent extends EventObject {
    private final boolean available;

    public PiPStatusEvent(Object source, boolean available) {
        super(source);
        this.available = available;
    }

    public boolean isPiPAvailable() {
        return available;
    }
}
