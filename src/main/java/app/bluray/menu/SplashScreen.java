/*
 * Shows one still image from a background thread, through RenderContext for raw pixel images or
 * through AppWindow for PNG files. Construction loads the image, and start() runs the drawing on a
 * new thread. After a raw image is drawn it is released and dropped, so a second run draws
 * nothing.
 */
package app.bluray.menu;

import app.bluray.graphics.AppWindow;
import app.bluray.graphics.RenderContext;

import java.awt.Image;

public final class SplashScreen implements Runnable {
    public int displayTime;
    private boolean isRunning;
    private ImageSource source;
    /**
     * True unless the path ends in ".png". It selects both the drawing route and whether the image
     * is released after drawing.
     */
    private boolean fullImage;
    private int x;
    private int y;
    private Thread thread;

    private SplashScreen(String[] files, int width, int height, int pixelCount, int displayTime) {
        source = null;
        fullImage = true;
        this.x = 0;
        this.y = 0;
        thread = null;
        try {
            // A failure here is swallowed, leaving source null so run() draws nothing.
            source = new ImageSource(files, width, height, pixelCount);
        }
        catch (Exception e) {}
        System.gc();
        this.displayTime = displayTime;
    }

    private SplashScreen(String imagePath, int imageWidth, int imageHeight, int pixelCount, int displayTime, int x, int y) {
        source = null;
        fullImage = true;
        this.x = 0;
        this.y = 0;
        thread = null;
        this.x = x;
        this.y = y;
        this.displayTime = displayTime;
        loadImage(imagePath, imageWidth, imageHeight, pixelCount);
    }

    /**
     * The size and pixel count arguments are ignored. The image is always 206x32, shown at 857,524, with
     * a 3000 ms display time.
     */
    public SplashScreen(String imagePath, int imageWidth, int imageHeight, int pixelCount, int unusedFlag) {
        source = null;
        fullImage = true;
        x = 0;
        y = 0;
        thread = null;
        x = 857;
        y = 524;
        displayTime = 3000;
        // 6592 is 206 × 32.
        loadImage(imagePath, 206, 32, 6592);
    }

    private void loadImage(String path, int width, int height, int pixelCount) {
        if (path.endsWith(".png")) {
            source = new ImageSource(path, width, height);
            fullImage = false;
        }
        else {
            source = new ImageSource(path, width, height, pixelCount);
        }
    }

    public static void initGraphics() {
        RenderContext.begin();
        RenderContext.clear(0, 0, AppWindow.WIDTH, AppWindow.HEIGHT);
        AppWindow.prepareFrame();
        RenderContext.refresh(0, 0, AppWindow.WIDTH, AppWindow.HEIGHT, true);
        // Pauses 41 ms after the cleared full window has been presented.
        AppWindow.delay(41L);
    }

    public final void releaseAfterShow() {
        // PNG images are never released here. After run() has drawn a raw image, source is already
        // null, so only the garbage collector call remains.
        if (fullImage) {
            if (source != null) {
                source.waitForLoad();
                source.release();
            }
        }
        System.gc();
    }

    private void releaseImage() {
        if (fullImage) {
            source.release();
            source = null;
        }
    }

    public final void start() {
        // A second start() is ignored even after the first thread has finished, so start() draws
        // at most once per instance.
        if (thread != null) {
            return;
        }
        (thread = new Thread(this)).start();
    }

    public final void run() {
        if (source != null) {
            if (fullImage) {
                RenderContext.begin();
                RenderContext.graphics.drawImage(source.image, x, y, null);
                AppWindow.prepareFrame();
                RenderContext.present(0, 0, AppWindow.WIDTH, AppWindow.HEIGHT);
                releaseImage();
            }
            else {
                AppWindow.prepareFrame();
                AppWindow.drawImage(source.image, x, y);
                AppWindow.showFrame();
            }
        }
    }
}
