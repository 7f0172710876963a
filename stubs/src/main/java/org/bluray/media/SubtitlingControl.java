// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.bluray.media;

import javax.media.Control;

public interface SubtitlingControl extends Control {
    int getCurrentStreamNumber();

    void selectStreamNumber(int stream) throws StreamNotAvailableException;

    boolean isSubtitlingOn();

    void setSubtitling(boolean on);

    boolean isPipSubtitleMode();

    void setPipSubtitleMode(boolean on);
}
