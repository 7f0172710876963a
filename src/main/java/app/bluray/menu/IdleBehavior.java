package app.bluray.menu;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * A behaviour drawn with its sprite: a ring of dots in the sprite's box, one of them lit, the lit
 * dot going round once a second.
 */
public final class IdleBehavior {
    private static final int DOTS = 8;

    public IdleBehavior() {
    }

    public void render(Graphics2D g, int w, int h, int x, int y, long time) {
        int lit = (int) (time % 1000L * DOTS / 1000L);
        int size = Math.min(w, h) / 8;
        int radius = Math.min(w, h) / 2 - size;
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            int cx = x + w / 2 + (int) (radius * Math.cos(angle));
            int cy = y + h / 2 + (int) (radius * Math.sin(angle));
            g.setColor(i == lit ? Color.white : Color.gray);
            g.fillOval(cx - size / 2, cy - size / 2, size, size);
        }
    }
}
