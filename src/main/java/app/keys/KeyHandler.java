/*
 * Routes remote-control and keyboard key presses to playback and menu-navigation actions on an
 * AppController. The constructor matches the four colour key codes to red, green, blue and yellow
 * by comparing the hues that HRcCapabilities reports for each key. registerKeys subscribes this
 * handler to DVB user events for the arrow, colour and numeric keys and a fixed set of extra
 * codes. userEventReceived passes key presses to dispatchKey, and keyPressed passes every code
 * outside 403..406 to it; both then call finishAndCheck on the controller. While the controller's
 * depth is positive, dispatchKey records key codes in its history instead of acting on them.
 * Several playback calls run while holding the monitor of the current playlist's owner.
 */
package app.keys;

import app.bluray.menu.AppController;
import app.bluray.menu.EventHandler;
import app.bluray.menu.GameSprite;
import app.bluray.menu.PlaybackController;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.dvb.event.EventManager;
import org.dvb.event.UserEvent;
import org.dvb.event.UserEventListener;
import org.dvb.event.UserEventRepository;
import org.havi.ui.event.HRcCapabilities;

/**
 * Implements both the AWT KeyListener and the DVB UserEventListener, so key input from either
 * source reaches the same dispatchKey switch.
 */
public final class KeyHandler implements KeyListener, UserEventListener {

    /**
     * Controller whose depth, history, navigator, active page and playback state every key action
     * reads or changes; the constructor sets it and nothing here replaces it.
     */
    private AppController game = null;
    /**
     * Key codes for each colour; these 403..406 defaults stay in place only until the
     * constructor's hue matching overwrites them.
     */
    private int redIndex = 403;
    private int greenIndex = 404;
    private int yellowIndex = 406;
    private int blueIndex = 405;

    public KeyHandler(AppController owner) {
        this.game = owner;

        // Assign each colour to the remote colour key (403..406) whose hue is closest
        try {
            float[] hues = new float[4];
            hues[0] = hueOfKey(0);
            hues[1] = hueOfKey(1);
            hues[2] = hueOfKey(2);
            hues[3] = hueOfKey(3);
            // nearestColorIndex returns an array slot from 0 to 3. That slot's hue is then set to
            // 1000 so later colours cannot choose it, and 403 is added to turn the slot into a key
            // code. Colours are matched in the order red, green, blue, yellow, so yellow always
            // gets the one slot left over.
            this.redIndex = nearestColorIndex(hues, Color.red);
            hues[this.redIndex] = 1000.0F;
            this.redIndex += 403;
            this.greenIndex = nearestColorIndex(hues, Color.green);
            hues[this.greenIndex] = 1000.0F;
            this.greenIndex += 403;
            this.blueIndex = nearestColorIndex(hues, Color.blue);
            hues[this.blueIndex] = 1000.0F;
            this.blueIndex += 403;
            this.yellowIndex = nearestColorIndex(hues, Color.yellow);
            hues[this.yellowIndex] = 1000.0F;
            this.yellowIndex += 403;
        } catch (Exception ignore) {
        }
    }

    /**
     * Only the keys added to this repository are delivered to userEventReceived. If anything here
     * throws, the exception is swallowed and no user events arrive through this path.
     */
    public final void registerKeys() {
        try {
            UserEventRepository repo = new UserEventRepository("evt");
            repo.addAllArrowKeys();
            repo.addAllColourKeys();
            repo.addAllNumericKeys();
            repo.addKey(KeyEvent.VK_ENTER);
            // Each numeric code added here has a matching case in dispatchKey, as do ENTER and
            // PAUSE.
            repo.addKey(461);
            repo.addKey(425);
            repo.addKey(424);
            repo.addKey(415);
            repo.addKey(KeyEvent.VK_PAUSE);
            repo.addKey(417);
            repo.addKey(412);
            EventManager.getInstance().addUserEventListener(this, repo);
        } catch (Exception ignore) {
        }
    }

    /**
     * Synchronized on this handler, like dispatchKey, so a user event and an AWT key press are
     * never dispatched at the same time.
     */
    public final synchronized void userEventReceived(UserEvent e) {
        // Other event types skip dispatch but still run finishAndCheck.
        if (e.getType() == KeyEvent.KEY_PRESSED) {
            dispatchKey(e.getCode(), e.getKeyChar());
        }

        this.game.finishAndCheck();
    }

    /**
     * Runs the same steps as userEventReceived without the event-type check: dispatch first, then
     * finishAndCheck.
     */
    private synchronized void handleKey(int keyCode, char ch) {
        dispatchKey(keyCode, ch);
        this.game.finishAndCheck();
    }

    /**
     * Central switch that maps one key code to an action on the controller. It is reached from
     * both listener entry points and from handleKey.
     */
    private synchronized void dispatchKey(int keyCode, char ch) {
        // While depth is above zero the key is only stored as a boxed Integer in history, and no
        // action or navigation runs for it.
        if (this.game.depth > 0) {
            this.game.history.add(new Integer(keyCode));
            return;
        }

        switch (keyCode) {
            case KeyEvent.VK_BACK_SPACE: {
                break;
            }
            case 412: {
                PlaybackController pc = this.game.playerControl;

                // The playback call runs while holding the playlist owner's monitor.
                synchronized (pc.currentPlayList.owner) {
                    pc.pause();
                }

                break;
            }
            // The cases for BACK_SPACE, SPACE and the digits contain nothing but break, so those
            // keys end dispatch without any action.
            case KeyEvent.VK_SPACE: {
                break;
            }
            case KeyEvent.VK_PAUSE: {
                PlaybackController pc = this.game.playerControl;

                synchronized (pc.currentPlayList.owner) {
                    pc.togglePause();
                }

                break;
            }
            // These five keys act only when the navigator's current sprite is selected and an
            // active page exists. ENTER enters the page and releases controller resources. Each
            // arrow first moves the page, then looks up a neighbour in cellData.
            case KeyEvent.VK_ENTER:
            case KeyEvent.VK_LEFT:
            case KeyEvent.VK_UP:
            case KeyEvent.VK_RIGHT:
            case KeyEvent.VK_DOWN: {
                GameSprite selectedSprite = this.game.navigator.getCurrent();

                if (selectedSprite.selected) {
                    GameSprite page = this.game.activePage;

                    if (page != null) {
                        // cellData holds 5 entries per index value: 0 up, 1 down, 2 left, 3 right.
                        // -1 means no neighbour. With index 2, the base is 10 and left is read
                        // at 12.
                        int indexBase = page.index * 5;
                        int neighbour = 0;
                        GameSprite nextCandidate = null;

                        switch (keyCode) {
                            case KeyEvent.VK_ENTER: {
                                page.enter();
                                this.game.releaseResources();
                                break;
                            }
                            case KeyEvent.VK_LEFT: {
                                if (page != null) {
                                    page.moveLeft();
                                }

                                neighbour = this.game.navigator.cellData[indexBase + 2];
                                if (neighbour != -1) {
                                    nextCandidate = this.game.navigator.getPiece(neighbour);
                                }

                                break;
                            }
                            case KeyEvent.VK_UP: {
                                if (page != null) {
                                    page.moveUp();
                                }

                                neighbour = this.game.navigator.cellData[indexBase];
                                if (neighbour != -1) {
                                    nextCandidate = this.game.navigator.getPiece(neighbour);
                                }

                                break;
                            }
                            case KeyEvent.VK_RIGHT: {
                                if (page != null) {
                                    page.moveRight();
                                }

                                neighbour = this.game.navigator.cellData[indexBase + 3];
                                if (neighbour != -1) {
                                    nextCandidate = this.game.navigator.getPiece(neighbour);
                                }

                                break;
                            }
                            case KeyEvent.VK_DOWN: {
                                if (page != null) {
                                    page.moveDown();
                                }

                                neighbour = this.game.navigator.cellData[indexBase + 1];
                                if (neighbour != -1) {
                                    nextCandidate = this.game.navigator.getPiece(neighbour);
                                }
                                break;
                            }
                            default: {
                                break;
                            }
                        }

                        // Activation comes after the inner switch, so ENTER and unknown codes
                        // leave nextCandidate null and activate nothing. An arrow whose cellData
                        // entry is -1 also activates nothing.
                        if (nextCandidate != null) {
                            nextCandidate.activate();
                        }
                    }
                }

                break;
            }
            // The two mark-skip calls are made without holding the playlist owner's monitor,
            // unlike pause, resume and speed changes.
            case 424: {
                this.game.playerControl.skipPreviousMarkLocked();
                break;
            }
            case 425: {
                this.game.playerControl.skipNextMarkLocked();
                break;
            }
            case 461: {
                // Shifting left by 3 multiplies the playlist index by 8, which selects that
                // playlist's block in rows.
                int trackSlot = this.game.playerControl.getPlayListIndex();
                int slotOffset = trackSlot << 3;

                // rows holds 8 entries per playlist index, and entry 6 set to 1 enables the
                // expand or refreshPieces toggle. For index 3 that is rows[30]. applyAction runs
                // either way.
                if (this.game.playerControl.currentPlayList.rows[slotOffset + 6] == 1) {
                    GameSprite currentSprite = this.game.navigator.getCurrent();

                    if (!currentSprite.selected) {
                        currentSprite.expand();
                    } else {
                        this.game.navigator.refreshPieces();
                    }
                }

                // applyAction receives the playlist id, not the index that was used to read rows.
                this.game.playerControl.currentPlayList.owner.applyAction(this.game.playerControl.currentPlayListId);
                break;
            }
            case 417: {
                PlaybackController pc = this.game.playerControl;

                synchronized (pc.currentPlayList.owner) {
                    pc.increaseSpeed();
                }

                break;
            }
            case 415: {
                PlaybackController pc = this.game.playerControl;

                synchronized (pc.currentPlayList.owner) {
                    pc.resume();
                }

                break;
            }
            // The key code is compared with the hue-matched fields, so the colour the platform
            // reports for a key decides which branch runs. The check against 406 does not depend
            // on that matching. Codes 407 and 408 match none of the fields, because every field
            // holds a value in 403..406.
            case 403:
            case 404:
            case 405:
            case 406:
            case 407:
            case 408: {
                if (keyCode == this.redIndex) {
                    EventHandler ev = this.game.playerControl.currentPlayList.owner;
                    int value = this.game.playerControl.currentPlayListId;
                }

                if (keyCode == this.greenIndex) {
                    EventHandler ev = this.game.playerControl.currentPlayList.owner;
                    int value = this.game.playerControl.currentPlayListId;
                }

                if (keyCode == this.yellowIndex) {
                    EventHandler ev = this.game.playerControl.currentPlayList.owner;
                    int value = this.game.playerControl.currentPlayListId;
                }

                if (keyCode == this.blueIndex) {
                    EventHandler ev = this.game.playerControl.currentPlayList.owner;
                    int value = this.game.playerControl.currentPlayListId;
                }

                if (keyCode == 406) {
                    EventHandler ev = this.game.playerControl.currentPlayList.owner;
                    int value = this.game.playerControl.currentPlayListId;
                }

                break;
            }
            case KeyEvent.VK_0: {
                break;
            }
            case KeyEvent.VK_1: {
                break;
            }
            case KeyEvent.VK_2: {
                break;
            }
            case KeyEvent.VK_3: {
                break;
            }
            case KeyEvent.VK_4: {
                break;
            }
            case KeyEvent.VK_5: {
                break;
            }
            case KeyEvent.VK_6: {
                break;
            }
            case KeyEvent.VK_7: {
                break;
            }
            case KeyEvent.VK_8: {
                break;
            }
            case KeyEvent.VK_9: {
                break;
            }
        }
    }

    /**
     * Compares the code with the four matched colour fields and with 406, in the same way as the
     * colour-key case of dispatchKey.
     */
    private void handleColorKey(int keyCode) {
        if (keyCode == this.redIndex) {
            EventHandler ev = this.game.playerControl.currentPlayList.owner;
            int value = this.game.playerControl.currentPlayListId;
        }

        if (keyCode == this.greenIndex) {
            EventHandler ev = this.game.playerControl.currentPlayList.owner;
            int value = this.game.playerControl.currentPlayListId;
        }

        if (keyCode == this.yellowIndex) {
            EventHandler ev = this.game.playerControl.currentPlayList.owner;
            int value = this.game.playerControl.currentPlayListId;
        }

        if (keyCode == this.blueIndex) {
            EventHandler ev = this.game.playerControl.currentPlayList.owner;
            int value = this.game.playerControl.currentPlayListId;
        }

        if (keyCode == 406) {
            EventHandler ev = this.game.playerControl.currentPlayList.owner;
            int value = this.game.playerControl.currentPlayListId;
        }
    }

    /**
     * Performs the same rows[index * 8 + 6] check and applyAction call as the 461 case in
     * dispatchKey.
     */
    private void activateSelection() {
        int trackSlot = this.game.playerControl.getPlayListIndex();
        int slotOffset = trackSlot << 3;

        if (this.game.playerControl.currentPlayList.rows[slotOffset + 6] == 1) {
            GameSprite currentSprite = this.game.navigator.getCurrent();

            if (!currentSprite.selected) {
                currentSprite.expand();
            } else {
                this.game.navigator.refreshPieces();
            }
        }

        this.game.playerControl.currentPlayList.owner.applyAction(this.game.playerControl.currentPlayListId);
    }

    private static void idleStep() {
    }

    /**
     * Same navigation as in dispatchKey, with the same cellData layout. It does nothing when the
     * current sprite is not selected.
     */
    private void handleCursorKey(int keyCode) {
        GameSprite active = this.game.navigator.getCurrent();

        if (!active.selected) {
            return;
        }

        GameSprite page = this.game.activePage;

        if (page != null) {
            int indexBase = page.index * 5;
            int neighbour = 0;
            GameSprite candidate = null;

            switch (keyCode) {
                case KeyEvent.VK_ENTER: {
                    page.enter();
                    this.game.releaseResources();
                    break;
                }
                case KeyEvent.VK_LEFT: {
                    if (page != null) {
                        page.moveLeft();
                    }

                    neighbour = this.game.navigator.cellData[indexBase + 2];
                    if (neighbour != -1) {
                        candidate = this.game.navigator.getPiece(neighbour);
                    }

                    break;
                }
                case KeyEvent.VK_UP: {
                    if (page != null) {
                        page.moveUp();
                    }

                    neighbour = this.game.navigator.cellData[indexBase];
                    if (neighbour != -1) {
                        candidate = this.game.navigator.getPiece(neighbour);
                    }

                    break;
                }
                case KeyEvent.VK_RIGHT: {
                    if (page != null) {
                        page.moveRight();
                    }

                    neighbour = this.game.navigator.cellData[indexBase + 3];
                    if (neighbour != -1) {
                        candidate = this.game.navigator.getPiece(neighbour);
                    }

                    break;
                }
                case KeyEvent.VK_DOWN: {
                    if (page != null) {
                        page.moveDown();
                    }

                    neighbour = this.game.navigator.cellData[indexBase + 1];
                    if (neighbour != -1) {
                        candidate = this.game.navigator.getPiece(neighbour);
                    }
                    break;
                }
                default: {
                    break;
                }
            }

            // The neighbour is activated only after the page has moved, and only if cellData named
            // one.
            if (candidate != null) {
                candidate.activate();
            }
        }
    }

    /**
     * Rebuilds the colour mapping the same way the constructor does, but with no catch, so a
     * failure in a key lookup reaches the caller.
     */
    private void updateColorIndexes() {
        float[] hues = new float[4];
        hues[0] = hueOfKey(0);
        hues[1] = hueOfKey(1);
        hues[2] = hueOfKey(2);
        hues[3] = hueOfKey(3);
        this.redIndex = nearestColorIndex(hues, Color.red);
        hues[this.redIndex] = 1000.0F;
        this.redIndex += 403;
        this.greenIndex = nearestColorIndex(hues, Color.green);
        hues[this.greenIndex] = 1000.0F;
        this.greenIndex += 403;
        this.blueIndex = nearestColorIndex(hues, Color.blue);
        hues[this.blueIndex] = 1000.0F;
        this.blueIndex += 403;
        this.yellowIndex = nearestColorIndex(hues, Color.yellow);
        hues[this.yellowIndex] = 1000.0F;
        this.yellowIndex += 403;
    }

    /**
     * Scans every slot and returns the one whose hue is closest to the target's, measuring
     * distance around the hue circle. Because the test is >=, a tie goes to the later slot.
     */
    private int nearestColorIndex(float[] hues, Color target) {
        int bestIdx = -1;
        // Starting at 100 lets any real hue win, since its wrapped difference is at most 0.5. A
        // slot masked to 1000 gives a difference near 999 and is never chosen.
        float bestDiff = 100.0F;
        float targetHue = hueOf(target);

        for (int i = 0; i < hues.length; i++) {
            // For example, with target red at hue 0 and a slot at 0.95, the raw difference is
            // 0.95, which wraps to 0.05.
            float diff = Math.abs(targetHue - hues[i]);

            // hue is circular: take the shorter way around
            if (diff > 0.5F && diff <= 1.0F) {
                diff = 1.0F - diff;
            }

            if (bestDiff >= diff) {
                bestDiff = diff;
                bestIdx = i;
            }
        }

        return bestIdx;
    }

    /**
     * Turns slot 0..3 into key code 403..406 and reads the colour the platform reports for that
     * key.
     */
    private float hueOfKey(int index) {
        index += 403;
        Color keyColor = HRcCapabilities.getRepresentation(index).getColor();
        return hueOf(keyColor);
    }

    /**
     * RGBtoHSB returns the hue as a fraction, for example 0 for red, about 0.167 for yellow, 0.333
     * for green and 0.667 for blue. Subtracting the floor keeps the value in [0, 1).
     */
    private static float hueOf(Color color) {
        float[] hsbValues = Color.RGBtoHSB(color.getRed(), color.getGreen(), color.getBlue(), null);
        return hsbValues[0] - (float) Math.floor(hsbValues[0]);
    }

    /**
     * AWT path. Codes 403..406 skip dispatchKey here, so the depth check and history recording do
     * not apply to them. finishAndCheck runs after every press, outside the handler's monitor,
     * because this method is not synchronized.
     */
    public final void keyPressed(KeyEvent keyEvent) {
        int keyCode = keyEvent.getKeyCode();
        char keyChar = keyEvent.getKeyChar();

        if (keyCode == 403) {
            EventHandler ev = this.game.playerControl.currentPlayList.owner;
            int value = this.game.playerControl.currentPlayListId;
        } else if (keyCode == 404) {
            EventHandler ev = this.game.playerControl.currentPlayList.owner;
            int value = this.game.playerControl.currentPlayListId;
        } else if (keyCode == 405) {
            EventHandler ev = this.game.playerControl.currentPlayList.owner;
            int value = this.game.playerControl.currentPlayListId;
        } else if (keyCode == 406) {
            EventHandler ev = this.game.playerControl.currentPlayList.owner;
            int value = this.game.playerControl.currentPlayListId;
        } else {
            dispatchKey(keyCode, keyChar);
        }

        this.game.finishAndCheck();
    }

    private static void idleStepTwo() {
    }

    /**
     * Only key presses are handled; releases and typed characters are ignored.
     */
    public final void keyReleased(KeyEvent ignored) {
    }

    public final void keyTyped(KeyEvent ignored) {
    }

    private static void idleStepThree() {
    }
}
