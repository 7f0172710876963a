// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.bluray.media;

import javax.media.Control;

public interface PrimaryGainControl extends Control {
    void setLevel(float level);

    void setMute(boolean mute);
}
