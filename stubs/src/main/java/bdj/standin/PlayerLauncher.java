// Stand-in for the Blu-ray player: loads the disc's Xlet, starts it and shows its scene.
package bdj.standin;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.dvb.event.EventManager;
import org.dvb.event.UserEvent;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

/**
 * Plays a disc folder the way a player starts a disc's Xlet.
 *
 * <pre>
 * java -cp bdj-standin.jar bdj.standin.PlayerLauncher DISC [XLET] [--version M.m.u] [--profile2]
 * </pre>
 *
 * DISC is the disc folder (holding BDMV/JAR/00000.jar and BDMV/JAR/00000/). XLET is the Xlet class,
 * by default evrarel.DSAXlet. The player is profile 1 unless --profile2 is given, at version
 * 1.1.0 unless --version says otherwise. The launcher sets bluray.vfs.root to DISC,
 * bluray.profile.2 to YES or NO, and bluray.p1.version.major/minor/micro (or bluray.p2.version.*
 * under profile 2) to the version's parts.
 *
 * <p>Unless headless, the scene is shown in a 1920x1080 window whose keys go to the Xlet as remote
 * keys (key pressed, type 401): arrows, Enter and digits as they are; M or Escape = popup menu
 * (461); P = play (415); Pause or Space = pause (19); R = rewind (412); F = fast forward (417);
 * PageUp = previous (424); PageDown = next (425); F5..F8 = colour keys 403..406. Closing the window
 * destroys the Xlet and ends the process, as does the Xlet's notifyDestroyed().
 */
public final class PlayerLauncher {
    /** Set once main owns the process: notifyDestroyed() then ends it. */
    private static volatile boolean ownsProcess;
    private static volatile Frame window;

    private PlayerLauncher() {
    }

    public static void main(String[] args) throws Exception {
        String disc = null;
        String xletClass = "evrarel.DSAXlet";
        String version = "1.1.0";
        boolean profile2 = false;
        int positional = 0;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--profile2")) {
                profile2 = true;
            } else if (args[i].equals("--version") && i + 1 < args.length) {
                version = args[++i];
            } else if (positional == 0) {
                disc = args[i];
                positional++;
            } else if (positional == 1) {
                xletClass = args[i];
                positional++;
            } else {
                disc = null;
                break;
            }
        }
        if (disc == null) {
            System.err.println("usage: PlayerLauncher DISC [XLET] [--version M.m.u] [--profile2]");
            System.exit(2);
        }
        ownsProcess = true;
        Xlet xlet = launch(disc, xletClass, version, profile2);
        if (GraphicsEnvironment.isHeadless()) {
            StandinPlayer.print("headless: no window");
        } else {
            showWindow(xlet);
        }
    }

    /**
     * Sets the player's properties for the disc, loads the Xlet class from DISC/BDMV/JAR/00000.jar
     * (or from this class path when the disc has no jar), then calls initXlet and startXlet.
     * Works headless. The Xlet's notifyDestroyed() only prints unless main started the player.
     */
    public static Xlet launch(String discFolder, String xletClass, String version, boolean profile2)
            throws Exception {
        String[] parts = version.split("\\.");
        if (parts.length != 3) {
            throw new IllegalArgumentException("version is major.minor.micro: " + version);
        }
        File disc = new File(discFolder).getAbsoluteFile();
        String profile = profile2 ? "p2" : "p1";
        System.setProperty("bluray.vfs.root", disc.getPath());
        System.setProperty("bluray.profile.2", profile2 ? "YES" : "NO");
        String[] names = {"major", "minor", "micro"};
        for (int i = 0; i < 3; i++) {
            System.setProperty("bluray." + profile + ".version." + names[i], "" + Integer.parseInt(parts[i]));
            System.clearProperty("bluray." + (profile2 ? "p1" : "p2") + ".version." + names[i]);
        }
        StandinPlayer.print("disc " + disc + ", profile " + (profile2 ? 2 : 1) + ", version " + version);

        ClassLoader loader = PlayerLauncher.class.getClassLoader();
        File jar = new File(disc, "BDMV" + File.separator + "JAR" + File.separator + "00000.jar");
        if (jar.isFile()) {
            loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, loader);
            StandinPlayer.print("loading " + xletClass + " from " + jar);
        } else {
            StandinPlayer.print("loading " + xletClass + " from the class path (no " + jar + ")");
        }
        Xlet xlet = (Xlet) Class.forName(xletClass, true, loader).newInstance();
        StandinPlayer.print("initXlet");
        xlet.initXlet(new Context());
        StandinPlayer.print("startXlet");
        xlet.startXlet();
        return xlet;
    }

    /** Ends the Xlet as the player does: destroyXlet, then its key listeners and players go. */
    public static void destroy(Xlet xlet) throws XletStateChangeException {
        StandinPlayer.print("destroyXlet");
        try {
            xlet.destroyXlet(true);
        } finally {
            EventManager.getInstance().removeAll();
            StandinPlayer.closeAll();
        }
    }

    private static void showWindow(final Xlet xlet) {
        final Frame frame = new Frame("BD-J stand-in player") {
            /** Paints over the last frame, as a player's graphics plane does, without clearing it first. */
            public void update(Graphics g) {
                paint(g);
            }
        };
        frame.setLayout(null);
        frame.setBackground(java.awt.Color.black);
        frame.addNotify();
        Insets in = frame.getInsets();
        frame.setSize(1920 + in.left + in.right, 1080 + in.top + in.bottom);
        HScene scene = HSceneFactory.getInstance().getDefaultHScene();
        frame.add(scene);
        scene.setBounds(in.left, in.top, 1920, 1080);
        Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
            public void eventDispatched(AWTEvent event) {
                KeyEvent key = (KeyEvent) event;
                if (key.getID() != KeyEvent.KEY_PRESSED) {
                    return;
                }
                int code = remoteKey(key.getKeyCode());
                if (code >= 0) {
                    EventManager.getInstance().deliver(new UserEvent(frame, KeyEvent.KEY_PRESSED, code, key.getKeyChar()));
                }
            }
        }, AWTEvent.KEY_EVENT_MASK);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                StandinPlayer.print("window closed");
                try {
                    destroy(xlet);
                } catch (Exception ex) {
                    StandinPlayer.print("destroyXlet failed: " + ex);
                }
                frame.dispose();
                System.exit(0);
            }
        });
        window = frame;
        frame.setVisible(true);
        frame.requestFocus();
        StandinPlayer.print("window shown");
    }

    /** The remote key for a keyboard key, or -1 for none. */
    private static int remoteKey(int key) {
        if ((key >= KeyEvent.VK_LEFT && key <= KeyEvent.VK_DOWN) || key == KeyEvent.VK_ENTER
                || (key >= KeyEvent.VK_0 && key <= KeyEvent.VK_9)) {
            return key;
        }
        if (key >= KeyEvent.VK_F5 && key <= KeyEvent.VK_F8) {
            return 403 + key - KeyEvent.VK_F5;
        }
        switch (key) {
            case KeyEvent.VK_M:
            case KeyEvent.VK_ESCAPE:
                return 461;
            case KeyEvent.VK_P:
                return 415;
            case KeyEvent.VK_PAUSE:
            case KeyEvent.VK_SPACE:
                return KeyEvent.VK_PAUSE;
            case KeyEvent.VK_R:
                return 412;
            case KeyEvent.VK_F:
                return 417;
            case KeyEvent.VK_PAGE_UP:
                return 424;
            case KeyEvent.VK_PAGE_DOWN:
                return 425;
            default:
                return -1;
        }
    }

    private static final class Context implements XletContext {
        public void notifyDestroyed() {
            StandinPlayer.print("xlet destroyed");
            if (!ownsProcess) {
                return;
            }
            Frame frame = window;
            if (frame != null) {
                frame.dispose();
            }
            System.exit(0);
        }
    }
}
