package app.bluray.graphics;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * The back buffer that frames are drawn into before they are presented on AppWindow.
 */
public final class RenderContext {
    public static BufferedImage buffer = null;
    public static Graphics2D graphics = null;

    private static final Color CLEAR = new Color(0, 0, 0, 0);

    private RenderContext() {
    }

    /** Starts a frame: plain drawing over the whole buffer. */
    public static void begin() {
        graphics.setClip(null);
        reset();
    }

    /** Back to plain drawing: what is drawn blends over what is there. */
    public static void reset() {
        graphics.setComposite(AlphaComposite.SrcOver);
    }

    /** Makes the region transparent. */
    public static void clear(int x, int y, int width, int height) {
        graphics.setComposite(AlphaComposite.Src);
        graphics.setColor(CLEAR);
        graphics.fillRect(x, y, width, height);
        graphics.setComposite(AlphaComposite.SrcOver);
    }

    /** Puts the region on the screen; with wait, returns once the screen has it. */
    public static void refresh(int x, int y, int width, int height, boolean wait) {
        AppWindow.copy(buffer, x, y, width, height);
        AppWindow.showFrame();
        if (wait) {
            java.awt.Toolkit.getDefaultToolkit().sync();
        }
    }

    public static void present(int x, int y, int width, int height) {
        refresh(x, y, width, height, false);
    }
}
