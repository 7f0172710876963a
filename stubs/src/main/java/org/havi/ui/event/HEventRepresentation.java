// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.havi.ui.event;

import java.awt.Color;

/**
 * How the remote shows a key: here only its colour.
 */
public class HEventRepresentation {
    private final Color color;

    HEventRepresentation(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }
}
