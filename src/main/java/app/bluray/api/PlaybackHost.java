/*
 * Declares what the player must offer to the menu and the BD Touch link: speed changes, pause and
 * resume, mark skips, starting and jumping within playlists, audio and subtitle stream choice,
 * seeking and menu sounds.
 */
package app.bluray.api;

import app.bluray.menu.EventHandler;
import app.bluray.menu.TileGrid;

/**
 * What the menu and the BD Touch link ask of the player; PlaybackController implements it.
 */
public interface PlaybackHost {
    void addPlayList(TileGrid playList);

    void increaseSpeed();

    int getPlayListIndex();

    long getDurationNanos();

    /**
     * May throw any checked exception, so a caller has to catch it or declare it.
     */
    void startPlayList(EventHandler eventHandler) throws Exception;

    void pause();

    void resume();

    void togglePause();

    void playAt(int playList, int mark);

    void increaseSpeedLocked();

    void skipNextMarkLocked();

    void pauseLocked();

    void resumeLocked();

    void skipPreviousMarkLocked();

    void slowDownLocked();

    void decreaseSpeed();

    void changeAudioStream(int stream);

    void selectAudioStream(int stream);

    void seekTo(long time);

    void selectSubtitleStream(int stream);

    void setSubtitling(boolean on);

    void skipNextMarkCommand();

    void skipPreviousMark();

    void playSound(int sound);

    boolean isPlayerAttached();

    void setSpeed(float speed);

    void setSoundEnabled(boolean enabled);
}
