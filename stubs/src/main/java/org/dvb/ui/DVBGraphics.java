// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.dvb.ui;

import java.awt.Graphics;

public abstract class DVBGraphics extends Graphics {
    protected DVBGraphics() {
    }

    public abstract void setDVBComposite(DVBAlphaComposite composite);
}
