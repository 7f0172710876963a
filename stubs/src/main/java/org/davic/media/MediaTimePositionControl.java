// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.davic.media;

import javax.media.Control;
import javax.media.Time;

public interface MediaTimePositionControl extends Control {
    Time getMediaTimePosition();
}
