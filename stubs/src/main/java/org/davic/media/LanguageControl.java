// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.davic.media;

import javax.media.Control;

public interface LanguageControl extends Control {
}
