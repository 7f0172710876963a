package app.bluray.graphics;

import java.awt.image.ColorModel;

/**
 * The screen's pixel format: ImageSource hands its pixels over in this colour model.
 */
public final class DisplayConfig {
    private static DisplayConfig instance = new DisplayConfig();

    /** The default ARGB model: one int a pixel, alpha in the top byte. */
    public ColorModel colorModel = ColorModel.getRGBdefault();

    private DisplayConfig() {
    }

    public static DisplayConfig getInstance() {
        return instance;
    }
}
