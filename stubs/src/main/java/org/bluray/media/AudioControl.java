// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.bluray.media;

import javax.media.Control;

public interface AudioControl extends Control {
    int getCurrentStreamNumber();

    void selectStreamNumber(int stream) throws StreamNotAvailableException;
}
