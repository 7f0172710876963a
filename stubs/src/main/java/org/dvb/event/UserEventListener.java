// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.dvb.event;

public interface UserEventListener {
    void userEventReceived(UserEvent event);
}
