package app.bluray.service.cache;

import app.bluray.graphics.AppWindow;
import app.bluray.graphics.RenderContext;
import app.bluray.menu.AppController;
import app.bluray.menu.Board;
import app.bluray.menu.GameSprite;
import app.bluray.menu.IdleBehavior;
import app.bluray.menu.SpriteHelper;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Collects the sprites that changed; release() repaints the area they cover, old place and new,
 * with every visible sprite of the Board in Board order, and presents it.
 */
public final class DefaultCacheManager implements CacheManager {
    private AppController app;
    private ArrayList changed;
    /** Where each sprite was last painted. */
    private HashMap painted;
    private Rectangle area;

    public DefaultCacheManager(AppController app) {
        this.app = app;
    }

    public synchronized void initialize() {
        changed = new ArrayList();
        painted = new HashMap();
        // The first release paints the whole screen over whatever was there before the menu.
        area = new Rectangle(0, 0, AppWindow.WIDTH, AppWindow.HEIGHT);
    }

    public synchronized void release() {
        for (int i = 0; i < changed.size(); i++) {
            GameSprite sprite = (GameSprite) changed.get(i);
            add((Rectangle) painted.get(sprite));
            add(new Rectangle(sprite.posX, sprite.posY, sprite.width, sprite.height));
        }
        changed.clear();
        Board board = app.navigator;
        if (area == null || board == null || RenderContext.graphics == null) {
            return;
        }
        Rectangle clip = area.intersection(new Rectangle(0, 0, AppWindow.WIDTH, AppWindow.HEIGHT));
        area = null;
        if (clip.isEmpty()) {
            return;
        }
        RenderContext.begin();
        RenderContext.clear(clip.x, clip.y, clip.width, clip.height);
        RenderContext.graphics.setClip(clip);
        for (int i = 0; i < board.size(); i++) {
            GameSprite sprite = board.getPiece(i);
            Rectangle bounds = new Rectangle(sprite.posX, sprite.posY, sprite.width, sprite.height);
            if (sprite.visible) {
                // Not renderWithTime: it locks SpriteHelper, whose press and release paths call
                // releaseResources, which holds the AppController while it paints.
                if (bounds.intersects(clip)) {
                    SpriteHelper.drawIfVisible(sprite, RenderContext.graphics);
                }
                painted.put(sprite, bounds);
            }
        }
        RenderContext.reset();
        RenderContext.present(clip.x, clip.y, clip.width, clip.height);
    }

    private void add(Rectangle r) {
        if (r == null) {
            return;
        }
        if (area == null) {
            area = new Rectangle(r);
        } else {
            area.add(r);
        }
    }

    private void mark(GameSprite sprite) {
        if (!changed.contains(sprite)) {
            changed.add(sprite);
        }
    }

    public synchronized void show(GameSprite sprite) {
        mark(sprite);
    }

    public synchronized void hide(GameSprite sprite) {
        mark(sprite);
    }

    /** Only the Board's sprites are painted, and none carries a behaviour; the caller refreshes. */
    public synchronized void showSprite(IdleBehavior behavior) {
    }

    public synchronized void refresh(GameSprite sprite) {
        mark(sprite);
    }

    public synchronized void unschedule(GameSprite sprite) {
        mark(sprite);
    }

    public synchronized void startAnimation(GameSprite sprite) {
        mark(sprite);
    }
}
