// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.bluray.media;

import javax.media.Control;

public interface AngleControl extends Control {
    void selectDefaultAngle();

    void selectAngle(int angle);

    void addAngleChangeListener(AngleChangeListener listener);
}
