// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.bluray.media;

import javax.media.Control;

public interface PlaybackControl extends Control {
    void addPlaybackControlListener(PlaybackListener listener);

    void skipToMark(int mark);

    void skipToNextMark(int count);

    void skipToPreviousMark(int count);
}
