// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.media;

import java.util.EventObject;

public class ControllerEvent extends EventObject {
    public ControllerEvent(Object source) {
        super(source);
    }
}
