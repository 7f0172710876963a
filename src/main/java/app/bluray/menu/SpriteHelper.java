/*
 * Static operations that drive a GameSprite's frame array, position, visibility and press or hold
 * routing by writing the sprite's fields directly. The add and push methods fill frames in order,
 * advancing frameIndex. The selection methods then switch image between frames 0, 1 and 2 and
 * usually ask app.cacheManager to refresh the sprite. The positioning methods move the sprite and
 * shift its children and other group pages by the distance from savedX/savedY, so those fields
 * must be recorded before the move. The visibility methods toggle visible, register the change
 * with cacheManager and copy it to the children.
 */
package app.bluray.menu;

import app.bluray.cache.ImageCache;
import app.bluray.graphics.RenderContext;
import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.Map;

/**
 * Static helpers that act on the GameSprite passed as `me`, or on its children and group pages.
 */
public final class SpriteHelper {
    /**
     * The right and bottom slots hold the position minus the offset. For example, posX 100 with
     * leftOffset 10 stores frameLeft 10 and frameRight 90.
     */
    public static void addImageFrame(GameSprite me, byte[] data, Message msg, Component comp, int h, int w, int leftOffset, int topOffset) {
        // The ImageSource is built only when msg.label is not yet cached. A later call with the same
        // key reuses the cached one and ignores its own data, w and h. The pixel count is w * h,
        // e.g. 64 x 56 = 3584.
        ImageSource src = ImageCache.get(msg.label);
        if (src == null) {
            src = new ImageSource(data, w, h, w * h, msg.count);
            ImageCache.put(msg.label, src);
        }
        me.frames[me.frameIndex] = src;
        me.frameLeft[me.frameIndex] = leftOffset;
        me.frameRight[me.frameIndex] = me.posX - leftOffset;
        me.frameTop[me.frameIndex] = topOffset;
        me.frameBottom[me.frameIndex] = me.posY - topOffset;
        // The index stops at the last slot, so once the array is full each further add overwrites
        // that slot. With three frames the index goes 0, 1, 2 and then stays at 2.
        if (me.frames.length != me.frameIndex + 1) me.frameIndex++;
        me.dirty = false;
    }

    /**
     * Same body as pushFrame: the frame is stored at frameIndex, which advances only while it is
     * below the last slot.
     */
    public static void addFrame(GameSprite me, ImageSource src) {
        me.frames[me.frameIndex] = src;
        if (me.frames.length != me.frameIndex + 1) me.frameIndex++;
        me.dirty = false;
    }

    public static void pushFrame(GameSprite me, ImageSource src) {
        me.frames[me.frameIndex] = src;
        if (me.frames.length != me.frameIndex + 1) me.frameIndex++;
        me.dirty = false;
    }

    /**
     * The text image is sized to the sprite's width and height. Unlike the other adders,
     * frameIndex advances with no stop at the last slot, so frameIndex must be below frames.length
     * on entry.
     */
    public static void addTextFrame(GameSprite me, String text) {
        me.frames[me.frameIndex] = new ImageSource(text, me.width, me.height);
        me.textFrame = false;
        me.frameIndex++;
        me.dirty = false;
    }

    /**
     * The image comes from the current frameIndex, and group page 0 takes this sprite's selected
     * flag. app.depth is only lowered when it is non-zero, so a depth of 0 stays 0.
     */
    public static void activate(GameSprite me) {
        me.image = me.frames[me.frameIndex].image;
        if (me.group != null)
            me.group.pages[0].selected = me.selected;
        if (me.app.depth != 0) me.app.depth--;
        me.state = 1;
    }

    /**
     * The delta runs from savedX/savedY to the current position. For example, saved (100, 50) and
     * current (130, 40) give dx 30 and dy -10, and each child moves by that amount and is made
     * visible.
     */
    public static void layoutChildren(GameSprite me) {
        me.state = 5;
        if (me.children != null) {
            int dy = me.posY - me.savedY;
            int dx = me.posX - me.savedX;
            for (int i = 0; i < me.children.length; i++) {
                GameSprite c = me.children[i];
                c.posY = me.children[i].posY + dy;
                c.layoutY(c.posY);
                c.posX = me.children[i].posX + dx;
                c.layoutX(c.posX);
                c.createBounds();
                c.visible = true;
            }
        }

        // Group pages with a different pageId snap to this sprite's position. Their children shift
        // by the same delta, so each such page must have a non-null children array.
        if (me.group != null) {
            GameSprite[] siblings = me.group.pages;
            if (siblings != null) {
                for (GameSprite s : siblings) {
                    if (s.pageId != me.pageId) {
                        s.posY = me.posY;
                        s.layoutY(s.posY);
                        s.posX = me.posX;
                        s.layoutX(s.posX);
                        s.createBounds();

                        int dy = me.posY - me.savedY;
                        int dx = me.posX - me.savedX;
                        int len = s.children.length;
                        for (int j = 0; j < len; j++) {
                            GameSprite cc = s.children[j];
                            cc.posY += dy;
                            cc.layoutY(cc.posY);
                            cc.posX += dx;
                            cc.layoutX(cc.posX);
                            cc.createBounds();
                        }
                    }
                }
            }
        }
    }

    /**
     * Composites the sprite's image and every child into one new width by height image. Each child
     * is drawn at its offset from this sprite: a child at (120, 60) under a sprite at (100, 50)
     * lands at (20, 10). The children are then hidden with state -1, so only the merged image
     * shows. children must be non-null.
     */
    public static void flattenChildren(GameSprite me) {
        Image flat = AppController.drawFrame(me.width, me.height);
        Graphics2D g = (Graphics2D) flat.getGraphics();
        g.drawImage(me.image, 0, 0, null);
        int n = me.children.length;
        for (int i = 0; i < n; i++) {
            GameSprite c = me.children[i];
            g.drawImage(c.image, c.posX - me.posX, c.posY - me.posY, null);
            c.state = -1;
            c.visible = false;
        }
        g.dispose();
        me.image = flat;
    }

    /**
     * The sprite's own Rectangle is overwritten and returned, so every caller gets the same
     * object, which changes on the next call.
     */
    public static Rectangle bounds(GameSprite me) {
        Rectangle r = me.bounds;
        r.x = me.posX;
        r.y = me.posY;
        r.width = me.width;
        r.height = me.height;
        return r;
    }

    /**
     * The origin saved here is what resetToOrigin restores when there is no endZone. The sprite
     * also goes back to frame 0 and ready is cleared.
     */
    public static void saveOrigin(GameSprite me) {
        me.originY = me.posY;
        me.originX = me.posX;
        System.gc();
        me.frameIndex = 0;
        me.image = me.frames[me.frameIndex].image;
        me.ready = false;
    }

    /**
     * With no endZone, snaps back to the origins at once. When hidden, jumps to the endZone target.
     * When visible, starts the endZone animation.
     */
    public static void resetToOrigin(GameSprite me) {
        if (me.endZone == null) {
            me.setVisibleSimple(false);
            me.selected = false;

            // Every item snaps to its own saved origin rather than moving by a delta. Other group
            // pages and their children are reset the same way.
            me.posY = me.originY;
            me.layoutY(me.posY);
            me.posX = me.originX;
            me.layoutX(me.posX);

            if (me.children != null) {
                for (int i = 0, n = me.children.length; i < n; i++) {
                    GameSprite c = me.children[i];
                    c.posY = c.originY;
                    c.layoutY(c.posY);
                    c.posX = c.originX;
                    c.layoutX(c.posX);
                }
            }

            if (me.group != null) {
                for (int i = 0, n = me.group.pages.length; i < n; i++) {
                    GameSprite page = me.group.pages[i];
                    if (me.pageId != page.pageId) {
                        page.posY = page.originY;
                        page.layoutY(page.posY);
                        page.posX = page.originX;
                        page.layoutX(page.posX);

                        if (page.children != null) {
                            for (int j = 0, m = page.children.length; j < m; j++) {
                                GameSprite cc = page.children[j];
                                cc.posY = cc.originY;
                                cc.layoutY(cc.posY);
                                cc.posX = cc.originX;
                                cc.layoutX(cc.posX);
                            }
                        }
                    }
                }
            }

            me.selected = false;
            me.app.cacheManager.hide(me);
        } else if (!me.visible) {
            // The start point is saved only when there are children, because only the child shift
            // below uses it.
            if (me.children != null) {
                me.savedY = me.posY;
                me.savedX = me.posX;
            }
            me.posY = me.endZone.targetY;
            me.layoutY(me.posY);
            me.posX = me.endZone.targetX;
            me.layoutX(me.posX);
            if (me.children != null) {
                int dy = me.posY - me.savedY;
                int dx = me.posX - me.savedX;
                for (int i = 0; i < me.children.length; i++) {
                    GameSprite c = me.children[i];
                    c.posY = me.children[i].posY + dy;
                    c.layoutY(c.posY);
                    c.posX = me.children[i].posX + dx;
                    c.layoutX(c.posX);
                    c.createBounds();
                    c.visible = true;
                }
            }

            // app.selectionIndex drops by one after the jump to the endZone target.
            if (me.endZone != null) me.app.selectionIndex--;
        } else {
            me.selected = false;
            // A running or finished endZone animation makes the call return early, so repeated
            // resets during the animation do nothing.
            if (me.endZone.active) return;
            if (me.endZone.isDone()) return;

            if (me.children != null) {
                // Frame 1 is shown and the start position recorded before the animation moves the
                // sprite, so the children can later follow by the same delta.
                me.markAlternate();
                me.savedY = me.posY;
                me.savedX = me.posX;
            }

            // The animation state starts fresh with elapsed 0 and pending set. pushDepth and
            // startAnimation then pass the sprite to cacheManager.
            me.endZone.active = true;
            me.endZone.elapsed = 0;
            me.endZone.pending = true;
            me.app.pushDepth();
            me.app.cacheManager.startAnimation(me);
        }
    }

    /**
     * When the group's current page is a member with a different pageId, the press goes to that
     * member and its selected flag is copied here. Otherwise this sprite is pressed.
     */
    public static synchronized void handlePress(GameSprite me) {
        if (me.group != null) {
            GameSprite other = me.group.currentPage();
            if (other != null && other.pageId != me.pageId) {
                other.press();
                me.selected = other.selected;
                return;
            }
        }
        me.press();
    }

    /**
     * Without startZone the sprite is shown and selected at once. Otherwise a startZone animation
     * starts, unless one is running or done.
     */
    public static void startHold(GameSprite me) {
        if (me.startZone == null) {
            me.setVisibleSimple(true);
            me.selected = true;
            return;
        }
        if (me.startZone.active) return;
        if (me.startZone.isDone()) return;

        me.selected = true;
        if (!me.visible) me.applyState(true);

        if (me.children != null) {
            me.markAlternate();
            me.savedY = me.posY;
            me.savedX = me.posX;
        }

        me.startZone.active = true;
        me.startZone.elapsed = 0;
        me.startZone.pending = true;
        me.app.pushDepth();
        me.app.cacheManager.startAnimation(me);
    }

    /**
     * Mirrors handlePress with release: when the group's current page has another pageId, that
     * page is released and its selected flag is copied here.
     */
    public static synchronized void endHold(GameSprite me) {
        if (me.group != null) {
            GameSprite other = me.group.currentPage();
            if (other != null && other.pageId != me.pageId) {
                other.release();
                me.selected = other.selected;
                return;
            }
        }
        me.release();
    }

    private static void resetToFirstFrame(GameSprite me) {
        me.setFrameZero();
    }

    public static void drawIfVisible(GameSprite me, Graphics g) {
        // Nothing is drawn when the sprite is hidden or has no image.
        if (me.visible && me.image != null) g.drawImage(me.image, me.posX, me.posY, null);
    }

    public static synchronized void renderWithTime(GameSprite me, Graphics2D g, long time) {
        if (me.visible) {
            // The sprite layer is drawn first and the image over it. With no sprite layer the
            // shared RenderContext is reset; otherwise its composite goes back to SrcOver.
            if (me.sprite != null) me.sprite.render(g, me.width, me.height, me.posX, me.posY, time);
            if (me.image != null) {
                if (me.sprite == null) RenderContext.reset();
                else RenderContext.graphics.setComposite(AlphaComposite.SrcOver);
                g.drawImage(me.image, me.posX, me.posY, null);
            }
            return;
        }
        // A hidden sprite with no sprite layer has its area filled with backgroundColor using Src,
        // so the pixels are replaced rather than blended. Any exception while painting is
        // swallowed. A hidden sprite that has a sprite layer draws nothing.
        if (!me.visible && me.sprite == null) {
            try {
                g.setComposite(AlphaComposite.Src);
                g.setColor(GameSprite.backgroundColor);
                g.fillRect(me.posX, me.posY, me.width, me.height);
                g.setComposite(AlphaComposite.SrcOver);
            } catch (Exception ignored) {
            }
        }
    }

    public static void renderClipped(GameSprite me, Graphics2D g, int w, int h, int x, int y, long time) {
        // A repeat call with the same time returns early when cache already holds this rectangle.
        // Otherwise the cache is cleared and lastFrame takes the new time.
        if (me.lastFrame == time) {
            if (!me.textFrame) {
                me.key.setBounds(x, y, w, h);
                if (me.cache.containsKey(me.key)) return;
            } else {
                me.key.setBounds(x, y, w, h);
                if (me.cache.containsKey(me.key)) return;
            }
        }

        me.cache.clear();
        me.lastFrame = time;
        if (me.image == null) {
            g.setComposite(AlphaComposite.Src);
            g.setColor(GameSprite.backgroundColor);
            g.fillRect(x, y, w, h);
            g.setComposite(AlphaComposite.SrcOver);
            return;
        }

        // The clipped graphics has its origin at (x, y), so the image is drawn at the sprite's
        // position minus that origin. With posX 100 and x 120 it is drawn at -20, showing the
        // image from column 20. Frame 0 is used whenever frames exist, not the current image.
        Graphics2D clip = (Graphics2D) g.create(x, y, w, h);
        clip.setComposite(AlphaComposite.Src);
        if (me.frames.length > 0) clip.drawImage(me.frames[0].image, -(x - me.posX), -(y - me.posY), null);
        else clip.drawImage(me.image, -(x - me.posX), -(y - me.posY), null);
        clip.dispose();
    }

    /**
     * Uses frame 1 when there are two or more frames, else frame 0. A different, non-null active
     * page gets deactivate() before it is replaced. A null activePage stays null.
     */
    public static void activateFrame(GameSprite me) {
        if (me.frames.length < 2) {
            me.frameIndex = 0;
            me.image = me.frames[me.frameIndex].image;
        } else {
            me.frameIndex = 1;
            me.image = me.frames[me.frameIndex].image;
        }

        if (me.app.activePage != null && !me.app.activePage.equals(me)) {
            me.app.activePage.deactivate();
            me.app.activePage = me;
        }

        me.app.cacheManager.refresh(me);
    }

    /**
     * With fewer than two frames nothing changes, including activePage. The alternate field is not
     * written here.
     */
    public static void markAlternate(GameSprite me) {
        if (me.frames.length < 2) return;
        me.frameIndex = 1;
        me.image = me.frames[me.frameIndex].image;
        me.app.activePage = me;
    }

    /**
     * When not alternate, the sprite shows frame 0. When alternate at frame 1, it shows frame 2,
     * or frame 0 if there are only two frames. When alternate at any other index, it returns with
     * no refresh. For example, with three frames it goes from index 1 to 2, and the next call at 2
     * does nothing.
     */
    public static void cycleFrame(GameSprite me) {
        if (!me.alternate) me.frameIndex = 0;
        else if (me.alternate && me.frameIndex == 1) {
            me.frameIndex = 2;
            if (me.frames.length <= me.frameIndex) me.frameIndex = 0;
        } else return;

        me.image = me.frames[me.frameIndex].image;
        me.app.cacheManager.refresh(me);
    }

    /**
     * Picks the highest of frames 2, 1 and 0 that exists, then registers under name. A previous
     * holder of the name is stopped only if its pageId differs.
     */
    public static void registerNamed(GameSprite me) {
        int len = me.frames.length;
        if (len > 2) me.frameIndex = 2;
        else if (len > 1) me.frameIndex = 1;
        else me.frameIndex = 0;

        me.image = me.frames[me.frameIndex].image;
        me.app.activePage = me;
        me.alternate = true;
        me.app.cacheManager.refresh(me);

        Map map = me.app.pagesByName;
        Object prev = map.get(me.name);
        if (prev != null) {
            GameSprite prevPage = (GameSprite) prev;
            if (me.pageId != prevPage.pageId) prevPage.onStop();
        }
        // The name now maps to this sprite even when the previous holder had the same pageId.
        map.put(me.name, me);
    }

    /**
     * Undoes registerNamed's frame choice: alternate is cleared and the sprite shows frame 0. The
     * name entry is left in pagesByName.
     */
    public static void deactivateFrame(GameSprite me) {
        me.alternate = false;
        me.frameIndex = 0;
        me.image = me.frames[me.frameIndex].image;
        me.app.cacheManager.refresh(me);
    }

    public static void setVisible(GameSprite me, boolean v, boolean deferRelease) {
        // An unchanged value returns at once. A sprite being shown goes to state 2, and one being
        // hidden goes to state 4.
        if (v == me.visible) return;
        me.visible = v;
        if (!me.visible) me.app.cacheManager.hide(me);
        else if (me.sprite == null) me.app.cacheManager.show(me);
        else me.app.cacheManager.showSprite(me.sprite);

        if (v) {
            me.app.cacheManager.refresh(me);
            me.state = 2;
        } else {
            me.app.cacheManager.refresh(me);
            me.state = 4;
        }

        // Without children, releaseResources runs even when deferRelease is true.
        if (me.children == null) {
            me.app.releaseResources();
            return;
        }
        for (int i = 0, n = me.children.length; i < n; i++) {
            GameSprite c = me.children[i];
            c.visible = v;
            // Children being shown are only refreshed. Children being hidden get state 1 and are
            // not passed to cacheManager.hide.
            if (v) me.app.cacheManager.refresh(c);
            else c.state = 1;
        }
        // the caller releases resources itself when deferring
        if (!deferRelease) me.app.releaseResources();
    }

    public static void setVisibleSimple(GameSprite me, boolean v) {
        me.setVisible(v, false);
    }

    /**
     * applyState releases nothing, so resources are released once after both changes. The second
     * sprite always ends in the opposite state to the first.
     */
    public static void swapVisibility(GameSprite first, boolean firstVis, GameSprite second) {
        first.applyState(firstVis);
        second.applyState(!firstVis);
        first.app.releaseResources();
    }

    /**
     * Differs from setVisible: hiding leaves state unchanged, hidden children are unscheduled
     * instead of given state 1, and releaseResources is never called.
     */
    public static void applyState(GameSprite me, boolean v) {
        if (me.visible == v) return;
        me.visible = v;
        if (me.visible) {
            if (me.sprite == null) {
                me.app.cacheManager.show(me);
                me.app.cacheManager.refresh(me);
            } else {
                me.app.cacheManager.showSprite(me.sprite);
                me.app.cacheManager.refresh(me);
            }
            me.state = 2;
        } else me.app.cacheManager.hide(me);

        if (me.children == null) return;
        for (int i = 0, n = me.children.length; i < n; i++) {
            GameSprite c = me.children[i];
            c.visible = v;
            if (v) {
                me.app.cacheManager.refresh(c);
                c.state = 2;
            } else me.app.cacheManager.unschedule(c);
        }
    }

    /**
     * Like applyState, but the state field is never written, and each hidden child gets its own
     * cacheManager.hide call.
     */
    public static void setEnabledState(GameSprite me, boolean v) {
        if (v == me.visible) return;
        me.visible = v;
        if (!me.visible) me.app.cacheManager.hide(me);
        else if (me.sprite != null) {
            me.app.cacheManager.showSprite(me.sprite);
            me.app.cacheManager.refresh(me);
        } else {
            me.app.cacheManager.show(me);
            me.app.cacheManager.refresh(me);
        }

        if (me.children == null) return;
        for (int i = 0, n = me.children.length; i < n; i++) {
            GameSprite c = me.children[i];
            c.visible = v;
            if (!me.visible) me.app.cacheManager.hide(c);
            else me.app.cacheManager.refresh(c);
        }
    }

    private static boolean isSelected(GameSprite me) {
        return me.selected;
    }

    private static boolean isAlternate(GameSprite me) {
        return me.alternate;
    }

    /**
     * Needs at least two frames; setFrameTwo needs at least three, or the array index fails.
     */
    private static void setFrameOne(GameSprite me) {
        me.frameIndex = 1;
        me.image = me.frames[me.frameIndex].image;
        me.app.cacheManager.refresh(me);
    }

    private static void setFrameTwo(GameSprite me) {
        me.frameIndex = 2;
        me.image = me.frames[me.frameIndex].image;
        me.app.cacheManager.refresh(me);
    }

    public static void setFrameZero(GameSprite me) {
        me.frameIndex = 0;
        me.image = me.frames[me.frameIndex].image;
        me.app.cacheManager.refresh(me);
    }

    /**
     * Without a group there is no page to set, so the call does nothing.
     */
    private static void setCurrentPage(GameSprite me, int i) {
        if (me.group == null) return;
        me.group.setCurrentPage(i);
    }

    private static void moveTo(GameSprite me, int x, int y) {
        if (me.visible) {
            me.setVisible(false, false);
            me.app.finishAndCheck();
        }

        // The position is written directly, with no layoutX, layoutY or createBounds. The sprite
        // ends hidden either way: this second setVisible does nothing if the sprite is already
        // hidden, but finishAndCheck still runs.
        me.posX = x;
        me.posY = y;
        me.setVisible(false, false);
        me.app.finishAndCheck();
    }
}
