package app.bluray.graphics;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ImageProducer;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

/**
 * The 1920x1080 screen: the player's HScene, showing the frame last presented. RenderContext
 * draws into its back buffer and presents regions of it here.
 */
public final class AppWindow {
    public static final int WIDTH = 1920;
    public static final int HEIGHT = 1080;

    /** The player's scene; images are tracked against it. */
    public static HScene window = null;
    /** What the screen shows. */
    private static BufferedImage screen = null;
    private static Graphics2D frame = null;
    private static Component view = null;

    private AppWindow() {
    }

    public static void initialize() {
        window = HSceneFactory.getInstance().getDefaultHScene();
        window.setLayout(null);
        window.setSize(WIDTH, HEIGHT);
        screen = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        view = new Component() {
            /** Replaces what the plane showed, transparent pixels included, as copy does. */
            public void paint(Graphics g) {
                ((Graphics2D) g).setComposite(java.awt.AlphaComposite.Src);
                g.drawImage(screen, 0, 0, null);
            }

            public void update(Graphics g) {
                paint(g);
            }
        };
        view.setBounds(0, 0, WIDTH, HEIGHT);
        window.add(view);
        RenderContext.buffer = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        RenderContext.graphics = RenderContext.buffer.createGraphics();
    }

    public static void dispose() {
        if (window != null) {
            window.setVisible(false);
            HSceneFactory.getInstance().dispose(window);
        }
        window = null;
    }

    public static void show() {
        window.setVisible(true);
    }

    public static void setBackground(Color color) {
        window.setBackground(color);
    }

    public static Image getImage(int width, int height) {
        return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    /** Builds the image; pixels are produced when its size is first asked for. */
    public static Image loadImage(ImageProducer producer) {
        return Toolkit.getDefaultToolkit().createImage(producer);
    }

    /** Opens the screen for drawing; showFrame puts what was drawn on view. */
    public static synchronized void prepareFrame() {
        if (frame == null) {
            frame = screen.createGraphics();
        }
    }

    public static synchronized void drawImage(Image image, int x, int y) {
        prepareFrame();
        frame.drawImage(image, x, y, null);
    }

    /** Copies a region of the back buffer to the screen, replacing what was there. */
    static synchronized void copy(BufferedImage from, int x, int y, int width, int height) {
        prepareFrame();
        Graphics2D g = (Graphics2D) frame.create(x, y, width, height);
        g.setComposite(java.awt.AlphaComposite.Src);
        g.drawImage(from, -x, -y, null);
        g.dispose();
    }

    public static synchronized void showFrame() {
        if (frame != null) {
            frame.dispose();
            frame = null;
        }
        view.repaint();
    }

    public static void delay(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }
}
