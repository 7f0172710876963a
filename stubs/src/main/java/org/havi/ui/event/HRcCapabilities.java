// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.havi.ui.event;

import java.awt.Color;

/**
 * The remote's keys: the colour keys 403..406 are red, green, yellow and blue.
 */
public class HRcCapabilities {
    private static final Color[] COLOURS = {Color.red, Color.green, Color.yellow, Color.blue};

    private HRcCapabilities() {
    }

    /** The colour key's representation, or null for a key without one. */
    public static HEventRepresentation getRepresentation(int code) {
        if (code < 403 || code > 406) {
            return null;
        }
        return new HEventRepresentation(COLOURS[code - 403]);
    }
}
