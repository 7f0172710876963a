package evrarel;

import static org.junit.Assert.fail;

import app.bluray.graphics.AppWindow;
import app.bluray.menu.AppController;
import app.bluray.menu.GameSprite;

import bdj.standin.PlayerLauncher;
import bdj.standin.StandinPlayer;

import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.tv.xlet.Xlet;

import org.dvb.event.EventManager;
import org.dvb.event.UserEvent;

/**
 * The Xlet started from the sample disc by the stand-in player, as the player starts it, and a
 * remote to drive it.
 */
public final class MenuRun {
    /**
     * Screen colours the tests compare with: the splash at the centre, and a button drawn normal
     * or selected.
     */
    static final int SPLASH = 0xFFE8E8E0;
    static final int NORMAL = 0xFF707880;
    static final int SELECTED = 0xFFF0C020;

    /**
     * A condition that until polls on the calling thread.
     */
    public abstract static class Until {
        public abstract boolean done();
    }

    final Xlet xlet;
    AppController app;

    MenuRun(String version, int markMillis) throws Exception {
        System.setProperty("standin.mark.ms", "" + markMillis);
        xlet = PlayerLauncher.launch(System.getProperty("bluray.vfs.root"), "evrarel.DSAXlet", version, false);
        final Field scene = DSAXlet.class.getDeclaredField("scene");
        scene.setAccessible(true);
        until("the menu state", new Until() {
            public boolean done() {
                try {
                    // scene stays null until the Xlet has built its menu state, so it is read
                    // again on every poll.
                    app = (AppController) scene.get(xlet);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                return app != null;
            }
        });
    }

    /** Waits until the menu bar has opened at playlist 0's mark and no slide is running. */
    MenuRun open() {
        until("the menu bar open", new Until() {
            public boolean done() {
                return app.navigator != null && app.navigator.size() == 64 && piece(0).selected && app.depth == 0;
            }
        });
        return this;
    }

    GameSprite piece(int index) {
        return app.navigator.getPiece(index);
    }

    StandinPlayer player() {
        return StandinPlayer.current();
    }

    /** A remote key, once no slide holds the keys back. */
    void key(int code) {
        idle();
        // Type 401 is KeyEvent.KEY_PRESSED; the event goes through EventManager to whatever the
        // Xlet has registered.
        EventManager.getInstance().deliver(new UserEvent(this, 401, code, (char) 0));
    }

    void idle() {
        until("the slides to end", new Until() {
            public boolean done() {
                // depth counts running slides; MenuRulesTest sees it at 1 during a slide and 0
                // after.
                return app.depth == 0;
            }
        });
    }

    /** What the screen shows at (x, y). */
    static int pixel(int x, int y) throws Exception {
        Field screen = AppWindow.class.getDeclaredField("screen");
        screen.setAccessible(true);
        synchronized (AppWindow.class) {
            return ((BufferedImage) screen.get(null)).getRGB(x, y);
        }
    }

    void untilPlaying(final int playList) {
        until("playlist " + playList, new Until() {
            public boolean done() {
                // Both conditions must hold, so a player already on the playlist but not yet
                // started does not count.
                return StandinPlayer.current().getPlayList() == playList && StandinPlayer.current().isStarted();
            }
        });
    }

    /**
     * On timeout fail throws with what was awaited in its message; an interrupt during the sleep
     * fails at once.
     */
    public static void until(String what, Until until) {
        long end = System.currentTimeMillis() + 15000;
        while (!until.done()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                fail("interrupted");
            }
        }
    }

    void close() throws Exception {
        // Destroys the Xlet through the launcher; DSAXletTest calls this after each test.
        PlayerLauncher.destroy(xlet);
    }
}
