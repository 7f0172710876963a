// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.davic.media;

public interface MediaTimeEventListener {
    void receiveMediaTimeEvent(MediaTimeEvent event);
}
