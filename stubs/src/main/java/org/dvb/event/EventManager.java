// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.dvb.event;

import java.util.ArrayList;

/**
 * Hands remote keys to the Xlet's listeners. The stand-in's launcher feeds keys in through
 * {@link #deliver(UserEvent)}.
 */
public class EventManager {
    private static final EventManager INSTANCE = new EventManager();

    private final ArrayList listeners = new ArrayList();
    private final ArrayList repositories = new ArrayList();

    private EventManager() {
    }

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addUserEventListener(UserEventListener listener, UserEventRepository repository) {
        listeners.add(listener);
        repositories.add(repository);
    }

    /** Stand-in entry point: the player drops a destroyed Xlet's listeners. */
    public synchronized void removeAll() {
        listeners.clear();
        repositories.clear();
    }

    /**
     * Stand-in entry point: hands the event, on the caller's thread, to every listener whose
     * repository holds the event's code. A listener that throws is reported and skipped.
     */
    public void deliver(UserEvent event) {
        Object[] targets;
        Object[] wanted;
        synchronized (this) {
            targets = listeners.toArray();
            wanted = repositories.toArray();
        }
        for (int i = 0; i < targets.length; i++) {
            if (!((UserEventRepository) wanted[i]).holds(event.getCode())) {
                continue;
            }
            try {
                ((UserEventListener) targets[i]).userEventReceived(event);
            } catch (RuntimeException e) {
                System.out.println("[player] key " + event.getCode() + ": listener failed: " + e);
                e.printStackTrace();
            }
        }
    }
}
