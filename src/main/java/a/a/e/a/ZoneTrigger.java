package a.a.e.a;

import app.bluray.menu.AppController;
import app.bluray.menu.GameSprite;
import app.bluray.menu.SpriteHelper;

/**
 * The open (flag 1) or close (flag 0) slide of a block: once started, the StateStore moves the
 * sprite from where it stood to (targetX, targetY) over durationMs, its children and group with
 * it. At the end of a close the sprite is hidden.
 */
public final class ZoneTrigger {
    public boolean active;
    public int elapsed;
    public boolean pending;
    public int targetX;
    public int targetY;

    private int duration;
    private GameSprite sprite;
    private int flag;
    private int startX;
    private int startY;
    private long startTime;

    public ZoneTrigger(AppController app, int durationMs, GameSprite sprite, int x, int y, int flag) {
        this.duration = durationMs;
        this.sprite = sprite;
        this.targetX = x;
        this.targetY = y;
        this.flag = flag;
    }

    /** The sprite stands at the target. */
    public boolean isDone() {
        return sprite.posX == targetX && sprite.posY == targetY;
    }

    /**
     * Moves the sprite one step; true when it moved. The first step after a start takes the
     * sprite's place as the slide's origin.
     */
    public boolean step() {
        if (!active) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (pending) {
            pending = false;
            // A slide that starts takes the sprite over: the other one ends where it stands.
            ZoneTrigger other = sprite.startZone == this ? sprite.endZone : sprite.startZone;
            if (other != null && other.active) {
                other.active = false;
                SpriteHelper.activate(sprite);
            }
            startX = sprite.posX;
            startY = sprite.posY;
            startTime = now;
        }
        elapsed = (int) (now - startTime);
        if (elapsed > duration) {
            elapsed = duration;
        }
        sprite.savedX = sprite.posX;
        sprite.savedY = sprite.posY;
        sprite.posX = startX + (int) ((long) (targetX - startX) * elapsed / duration);
        sprite.posY = startY + (int) ((long) (targetY - startY) * elapsed / duration);
        sprite.layoutX(sprite.posX);
        sprite.layoutY(sprite.posY);
        sprite.createBounds();
        SpriteHelper.layoutChildren(sprite);
        if (elapsed == duration) {
            active = false;
            if (flag == 0) {
                sprite.setVisible(false, true);
            }
            SpriteHelper.activate(sprite);
        }
        return true;
    }
}
