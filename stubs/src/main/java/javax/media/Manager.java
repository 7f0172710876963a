// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.media;

import java.io.IOException;

import org.bluray.net.BDLocator;

import bdj.standin.SoundPlayer;
import bdj.standin.StandinPlayer;

/**
 * Makes the stand-in's players: a playlist player for a locator naming a PLAYLIST, a sound
 * player for "bd://SOUND:nn".
 */
public final class Manager {
    private static final String SOUND = "bd://SOUND:";

    private Manager() {
    }

    public static Player createPlayer(MediaLocator locator) throws IOException {
        String text = locator == null ? null : locator.toExternalForm();
        if (text == null) {
            throw new IOException("no locator");
        }
        if (text.startsWith(SOUND)) {
            return new SoundPlayer(text.substring(SOUND.length()));
        }
        BDLocator bd;
        try {
            bd = new BDLocator(text);
        } catch (Exception e) {
            throw new IOException("cannot play " + text + ": " + e.getMessage());
        }
        if (bd.getPlayListId() < 0) {
            throw new IOException("cannot play " + text + ": no playlist");
        }
        return new StandinPlayer(bd.getPlayListId(), bd.getMarkId());
    }
}
