// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.tv.service.selection;

import java.util.EventObject;

public class ServiceContextEvent extends EventObject {
    public ServiceContextEvent(Object source) {
        super(source);
    }
}
