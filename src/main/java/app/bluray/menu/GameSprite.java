/*
 * Holds one menu sprite's position, size, flags, frames and slide triggers, and passes each
 * behaviour to a static SpriteHelper method with itself as the first argument. The constructor
 * registers the sprite with its PageStack and takes the next page id from the AppController. Moves
 * go through layoutX and layoutY. These only ask the app's cache manager to refresh the sprite, so
 * posX and posY must already hold the new place when they are called, as ZoneTrigger.step does.
 * The four move methods do nothing here.
 */
package app.bluray.menu;

import a.a.e.a.ZoneTrigger;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.HashMap;

/**
 * A sprite of the menu: a button (N, S and A frames), a block or a vignette. The bodies live in
 * SpriteHelper; the eight hooks are what the button classes override.
 */
public class GameSprite {
    /** Hidden sprites are filled with this: the video shows through. */
    public static Color backgroundColor = InputHandler.TRANSPARENT;

    public AppController app;
    /** The sprite's place on the Board. */
    public int index;
    public PageStack group;
    /**
     * Taken from app.pageCount, which the constructor then increments, so the sprites built for
     * one AppController get 0, 1, 2 and so on in construction order.
     */
    public int pageId;
    /** The block is open. */
    public boolean selected;
    /** The button is pressed. */
    public boolean alternate;
    /** Drawn on screen. */
    public boolean visible;
    public boolean ready;
    public boolean dirty;
    public boolean textFrame;
    public boolean editable;
    public int state;
    /**
     * startZone and endZone are the pair that ZoneTrigger.step checks: when one starts, it stops
     * the other if that one is still running.
     */
    public ZoneTrigger startZone;
    public ZoneTrigger endZone;
    public GameSprite owner;
    public GameSprite[] children;
    public String name;
    public String text;
    public IdleBehavior sprite;

    /**
     * Has length frameCount; frameLeft, frameRight, frameTop and frameBottom are made with the
     * same length, one entry per frame.
     */
    public ImageSource[] frames;
    public int frameIndex;
    public Image image;
    public int[] frameLeft;
    public int[] frameRight;
    public int[] frameTop;
    public int[] frameBottom;

    public int posX;
    public int posY;
    public int width;
    public int height;
    /**
     * ZoneTrigger.step copies posX and posY here just before each slide step, so these hold the
     * place from before the last move.
     */
    public int savedX;
    public int savedY;
    public int originX;
    public int originY;
    public Rectangle bounds;
    public long lastFrame;
    public Rectangle key;
    public HashMap cache;

    public GameSprite(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app, PageStack group) {
        this.posX = x;
        this.posY = y;
        this.width = width;
        this.height = height;
        this.app = app;
        this.group = group;
        this.pageId = app.pageCount++;
        this.frames = new ImageSource[frameCount];
        this.frameLeft = new int[frameCount];
        this.frameRight = new int[frameCount];
        this.frameTop = new int[frameCount];
        this.frameBottom = new int[frameCount];
        this.bounds = new Rectangle(x, y, width, height);
        this.key = new Rectangle();
        this.cache = new HashMap();
        this.lastFrame = -1;
        // A null group is allowed; the sprite then belongs to no PageStack.
        if (group != null) {
            group.addPage(this);
        }
    }

    public void moveDown() {
    }

    public void moveRight() {
    }

    public void moveLeft() {
    }

    public void moveUp() {
    }

    /** Focus. */
    public void activate() {
        SpriteHelper.activateFrame(this);
    }

    /** Unfocus. */
    public void deactivate() {
        SpriteHelper.cycleFrame(this);
    }

    /** Press. */
    public void enter() {
        SpriteHelper.registerNamed(this);
    }

    /** Release. */
    public void onStop() {
        SpriteHelper.deactivateFrame(this);
    }

    /** Opens the block, through its group. */
    public void expand() {
        SpriteHelper.handlePress(this);
    }

    /** Closes the block, through its group. */
    public void collapse() {
        SpriteHelper.endHold(this);
    }

    public void press() {
        SpriteHelper.startHold(this);
    }

    public void release() {
        SpriteHelper.resetToOrigin(this);
    }

    public void refresh() {
        SpriteHelper.saveOrigin(this);
    }

    public void setEnabled(boolean enabled) {
        SpriteHelper.setEnabledState(this, enabled);
    }

    public void transition(boolean visible, GameSprite other) {
        SpriteHelper.swapVisibility(this, visible, other);
    }

    public Rectangle createBounds() {
        return SpriteHelper.bounds(this);
    }

    public void initChildren() {
        SpriteHelper.layoutChildren(this);
    }

    public void setVisible(boolean visible, boolean deferRelease) {
        SpriteHelper.setVisible(this, visible, deferRelease);
    }

    public void setVisibleSimple(boolean visible) {
        SpriteHelper.setVisibleSimple(this, visible);
    }

    public void applyState(boolean visible) {
        SpriteHelper.applyState(this, visible);
    }

    public void markAlternate() {
        SpriteHelper.markAlternate(this);
    }

    public void setFrameZero() {
        SpriteHelper.setFrameZero(this);
    }

    /**
     * The argument is not used, because the cache manager reads the sprite itself. With
     * DefaultCacheManager the sprite is queued, so the next release repaints both its last painted
     * box and its current one.
     */
    public void layoutX(int x) {
        app.cacheManager.refresh(this);
    }

    public void layoutY(int y) {
        app.cacheManager.refresh(this);
    }

    public void setImages(byte[] data, Message entry, Component component) {
        SpriteHelper.addImageFrame(this, data, entry, component, height, width, 0, 0);
    }

    /**
     * Uses whatever text holds at the time of the call, so set text before calling.
     */
    public void resetText() {
        SpriteHelper.addTextFrame(this, text);
    }

    public void addBehavior(IdleBehavior behavior) {
        sprite = behavior;
    }
}
