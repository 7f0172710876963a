// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.havi.ui;

import java.awt.Container;

/**
 * The Xlet's screen area: a plain container the player shows.
 */
public class HScene extends Container {
    HScene() {
    }
}
