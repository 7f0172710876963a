// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.tv.media;

import javax.media.Control;

public interface AWTVideoSizeControl extends Control {
    AWTVideoSize getSize();

    AWTVideoSize checkSize(AWTVideoSize size);

    boolean setSize(AWTVideoSize size);
}
