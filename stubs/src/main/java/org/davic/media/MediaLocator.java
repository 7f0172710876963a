// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.davic.media;

import org.davic.net.Locator;

public class MediaLocator extends javax.media.MediaLocator {
    public MediaLocator(Locator locator) {
        super(locator.toExternalForm());
    }
}
