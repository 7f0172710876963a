package app.bluray.cache;

import app.bluray.menu.ImageSource;

import java.util.HashMap;

/**
 * Decoded images by archive entry name, so an image shared by several sprites is decoded once.
 */
public final class ImageCache {
    private static HashMap images = new HashMap();

    private ImageCache() {
    }

    public static synchronized ImageSource get(String name) {
        return (ImageSource) images.get(name);
    }

    public static synchronized void put(String name, ImageSource source) {
        images.put(name, source);
    }
}
