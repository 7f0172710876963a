// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.bluray.media;

public interface PiPStatusListener {
    void piPStatusChange(PiPStatusEvent event);
}
