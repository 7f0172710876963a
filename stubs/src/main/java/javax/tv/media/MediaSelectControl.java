// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.tv.media;

import javax.media.Control;

public interface MediaSelectControl extends Control {
    void addMediaSelectListener(MediaSelectListener listener);
}
