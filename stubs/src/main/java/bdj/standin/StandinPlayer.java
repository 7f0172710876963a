// Stand-in for the Blu-ray player: a playlist player that plays its timeline on a clock.
package bdj.standin;

import java.awt.Component;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.LinkedList;

import javax.media.Control;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.Player;
import javax.media.RateChangeEvent;
import javax.media.StartEvent;
import javax.media.StopEvent;
import javax.media.Time;
import javax.media.TimeBase;

import org.bluray.media.PlayListChangeControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.PrimaryGainControl;
import org.bluray.media.StreamNotAvailableException;
import org.bluray.media.SubtitlingControl;
import org.bluray.net.BDLocator;
import org.davic.media.MediaTimePositionControl;

/**
 * Plays one timeline: a playlist of {@code standin.marks} marks (default 12), {@code
 * standin.mark.ms} milliseconds apart (default 5000). Mark i is at i * interval and the end at
 * marks * interval. While started, a clock moves the position by elapsed time x rate and reports
 * each mark passed going forward. Listeners hear from one event thread per player, in order.
 * Every step prints a line starting "[player] ".
 */
public class StandinPlayer implements Player {
    private static final int REALIZED = 300;
    private static final int PREFETCHED = 500;
    private static final int STARTED = 600;
    /**
     * The stream counts are fixed: every playlist here offers two primary audio streams and 32
     * subtitle streams, whereas a real player takes the counts from the playlist being played.
     */
    private static final int AUDIO_STREAMS = 2;
    private static final int SUBTITLE_STREAMS = 32;

    private static StandinPlayer current;
    private static final ArrayList opened = new ArrayList();

    private final int markCount;
    private final long interval;
    private final long tickMillis;
    private final ArrayList controllerListeners = new ArrayList();
    private final ArrayList playbackListeners = new ArrayList();
    private final LinkedList events = new LinkedList();
    private final Control[] controls;

    private int playList;
    private int state = REALIZED;
    private long position;
    private long lastTick;
    private float rate = 1.0f;
    private int lastMark = -1;
    private int audioStream = 1;
    private int subtitleStream = 1;
    private boolean subtitlingOn;
    private boolean pipSubtitleMode;
    private Component visual;
    private boolean closed;

    /** A player for a playlist (e.g. 1002), placed at a mark (-1 for the start). */
    public StandinPlayer(int playList, int mark) {
        this.markCount = Math.max(1, Integer.getInteger("standin.marks", 12).intValue());
        long ms = Math.max(1L, Long.getLong("standin.mark.ms", 5000L).longValue());
        this.interval = ms * 1000000L;
        this.tickMillis = Math.max(1L, Math.min(20L, ms / 8));
        this.playList = playList;
        this.position = checkedMark(Math.max(0, mark)) * interval;
        this.controls = new Control[] {
            new Playback(), new PlayListChange(), new Subtitling(),
            new PrimaryAudio(), new PrimaryGain(), new TimePosition()
        };
        startThread(new Runnable() {
            public void run() {
                dispatchEvents();
            }
        }, "events");
        startThread(new Runnable() {
            public void run() {
                runClock();
            }
        }, "clock");
        synchronized (StandinPlayer.class) {
            current = this;
            opened.add(this);
        }
        print("playlist " + pad(playList) + " opened");
    }

    /** Stand-in entry point: the Xlet is gone, so every player stops and starts no more. */
    public static void closeAll() {
        Object[] players;
        synchronized (StandinPlayer.class) {
            players = opened.toArray();
            opened.clear();
        }
        for (int i = 0; i < players.length; i++) {
            ((StandinPlayer) players[i]).close();
        }
    }

    /** The last playlist player created, or null. */
    public static synchronized StandinPlayer current() {
        return current;
    }

    /** The playlist number as in the locator, e.g. 1002. */
    public synchronized int getPlayList() {
        return playList;
    }

    /** The last mark reached (-1 before any); rewinding past a mark goes back to the one before. */
    public synchronized int getMark() {
        advance();
        return lastMark;
    }

    public synchronized int getAudioStream() {
        return audioStream;
    }

    public synchronized int getSubtitleStream() {
        return subtitleStream;
    }

    public synchronized boolean isSubtitlingOn() {
        return subtitlingOn;
    }

    public synchronized boolean isStarted() {
        advance();
        return state == STARTED;
    }

    public synchronized float getRate() {
        return rate;
    }

    /**
     * Prefetching here is immediate and posts no event, whereas a JMF controller posts a
     * PrefetchCompleteEvent to its listeners when prefetching completes.
     */
    public synchronized void prefetch() {
        if (state < PREFETCHED) {
            state = PREFETCHED;
            print("playlist " + pad(playList) + " prefetched");
        }
    }

    /**
     * From the realized state this goes straight to started and posts only a StartEvent. A JMF
     * player that is not yet prefetched first realizes and prefetches, and posts the matching
     * completion events before it starts.
     */
    public synchronized void start() {
        advance();
        if (state == STARTED || closed) {
            return;
        }
        state = STARTED;
        lastTick = System.nanoTime();
        int mark = markAt(position);
        print("playlist " + pad(playList) + " started at mark " + mark);
        post(new StartEvent(this));
        reach(mark);
        notifyAll();
    }

    /**
     * A plain StopEvent is posted here, where a JMF controller halted by stop() posts a
     * StopByRequestEvent.
     */
    public synchronized void stop() {
        advance();
        if (state != STARTED) {
            return;
        }
        state = PREFETCHED;
        print("stop");
        post(new StopEvent(this));
    }

    /** Stops the player for good. */
    public synchronized void close() {
        // Closing here only stops the player and marks it closed, with no ControllerClosedEvent,
        // which a JMF controller posts when it is closed.
        stop();
        closed = true;
    }

    public synchronized float setRate(float newRate) {
        advance();
        rate = newRate;
        print("rate " + newRate);
        post(new RateChangeEvent(this, newRate));
        return newRate;
    }

    public synchronized int getState() {
        advance();
        return state;
    }

    public Time getDuration() {
        return new Time(end());
    }

    public synchronized Time getMediaTime() {
        advance();
        return new Time(position);
    }

    /**
     * No MediaTimeSetEvent is posted here, unlike JMF, whose controllers post one when the media
     * time is set.
     */
    public synchronized void setMediaTime(Time time) {
        advance();
        position = Math.max(0L, Math.min(end(), time.getNanoseconds()));
        lastMark = markAt(position);
        print("media time " + time.getSeconds() + " s");
    }

    public TimeBase getTimeBase() {
        return new TimeBase() {
            public long getNanoseconds() {
                return System.nanoTime();
            }
        };
    }

    public Control[] getControls() {
        return controls.clone();
    }

    public synchronized void addControllerListener(ControllerListener listener) {
        if (!controllerListeners.contains(listener)) {
            controllerListeners.add(listener);
        }
    }

    public synchronized void removeControllerListener(ControllerListener listener) {
        controllerListeners.remove(listener);
    }

    public synchronized Component getVisualComponent() {
        if (visual == null) {
            visual = new Component() {
            };
        }
        return visual;
    }

    // The timeline. Callers hold the monitor.

    private long end() {
        return markCount * interval;
    }

    private int markAt(long at) {
        return (int) Math.min(markCount - 1, at / interval);
    }

    private int checkedMark(int mark) {
        if (mark < 0 || mark >= markCount) {
            throw new IllegalArgumentException("no mark " + mark + " (marks 0.." + (markCount - 1) + ")");
        }
        return mark;
    }

    /** Moves the position on by the time gone since the last tick, reporting marks and the end. */
    private void advance() {
        long now = System.nanoTime();
        long elapsed = now - lastTick;
        lastTick = now;
        if (state != STARTED || rate == 0.0f) {
            return;
        }
        long from = position;
        long to = from + (long) (elapsed * (double) rate);
        to = Math.max(0L, Math.min(end(), to));
        position = to;
        if (to > from) {
            for (long m = from / interval + 1; m < markCount && m * interval <= to; m++) {
                reach((int) m);
            }
        } else if (to < from && markAt(to) < lastMark) {
            lastMark = markAt(to);
        }
        if (to == end() && rate > 0.0f) {
            state = PREFETCHED;
            print("end of media");
            post(new EndOfMediaEvent(this));
        }
    }

    private void reach(int mark) {
        lastMark = mark;
        print("mark " + mark + " reached");
        post(new PlaybackMarkEvent(this, mark));
    }

    /** Moves to a mark; when started the mark is reported as reached. */
    private void moveTo(int mark) {
        advance();
        position = checkedMark(mark) * interval;
        if (state == STARTED) {
            reach(mark);
        } else {
            print("moved to mark " + mark);
        }
    }

    private void runClock() {
        synchronized (this) {
            while (true) {
                try {
                    if (state == STARTED) {
                        advance();
                        wait(tickMillis);
                    } else {
                        wait();
                    }
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    // Events, delivered in order on the player's event thread.

    private void post(EventObject event) {
        synchronized (events) {
            events.addLast(event);
            events.notifyAll();
        }
    }

    private void dispatchEvents() {
        while (true) {
            EventObject event;
            synchronized (events) {
                while (events.isEmpty()) {
                    try {
                        events.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                event = (EventObject) events.removeFirst();
            }
            Object[] targets;
            synchronized (this) {
                targets = event instanceof ControllerEvent ? controllerListeners.toArray() : playbackListeners.toArray();
            }
            for (int i = 0; i < targets.length; i++) {
                try {
                    if (event instanceof ControllerEvent) {
                        ((ControllerListener) targets[i]).controllerUpdate((ControllerEvent) event);
                    } else {
                        ((PlaybackListener) targets[i]).markReached((PlaybackMarkEvent) event);
                    }
                } catch (RuntimeException e) {
                    print("listener failed on " + event.getClass().getName() + ": " + e);
                    e.printStackTrace();
                }
            }
        }
    }

    private void startThread(Runnable body, String name) {
        Thread thread = new Thread(body, "standin player " + pad(playList) + " " + name);
        thread.setDaemon(true);
        thread.start();
    }

    static void print(String line) {
        System.out.println("[player] " + line);
    }

    static String pad(int number) {
        String s = Integer.toString(number);
        while (s.length() < 5) {
            s = "0" + s;
        }
        return s;
    }

    // The controls, all on this player's one timeline.

    private final class Playback implements PlaybackControl {
        public void addPlaybackControlListener(PlaybackListener listener) {
            synchronized (StandinPlayer.this) {
                if (!playbackListeners.contains(listener)) {
                    playbackListeners.add(listener);
                }
            }
        }

        public void skipToMark(int mark) {
            synchronized (StandinPlayer.this) {
                moveTo(mark);
            }
        }

        public void skipToNextMark(int count) {
            synchronized (StandinPlayer.this) {
                advance();
                int target = markAt(position) + count;
                if (target >= markCount) {
                    print("no mark after " + markAt(position));
                    return;
                }
                moveTo(Math.max(0, target));
            }
        }

        public void skipToPreviousMark(int count) {
            synchronized (StandinPlayer.this) {
                advance();
                moveTo(Math.max(0, Math.min(markCount - 1, markAt(position) - count)));
            }
        }
    }

    private final class PlayListChange implements PlayListChangeControl {
        public void selectPlayList(BDLocator locator) {
            synchronized (StandinPlayer.this) {
                if (locator == null || locator.getPlayListId() < 0) {
                    throw new IllegalArgumentException("not a playlist: " + locator);
                }
                int mark = checkedMark(Math.max(0, locator.getMarkId()));
                advance();
                playList = locator.getPlayListId();
                position = mark * interval;
                if (state == STARTED) {
                    print("playlist " + pad(playList) + " started at mark " + mark);
                    reach(mark);
                } else {
                    lastMark = -1;
                    print("playlist " + pad(playList) + " selected at mark " + mark);
                }
            }
        }

        public BDLocator getCurrentPlayList() {
            synchronized (StandinPlayer.this) {
                advance();
                return new BDLocator(null, -1, playList, -1, lastMark, null);
            }
        }
    }

    private final class Subtitling implements SubtitlingControl {
        public int getCurrentStreamNumber() {
            synchronized (StandinPlayer.this) {
                return subtitleStream;
            }
        }

        public void selectStreamNumber(int stream) throws StreamNotAvailableException {
            if (stream < 1 || stream > SUBTITLE_STREAMS) {
                throw new StreamNotAvailableException("no subtitle stream " + stream);
            }
            synchronized (StandinPlayer.this) {
                subtitleStream = stream;
                print("subtitle stream " + stream);
            }
        }

        public boolean isSubtitlingOn() {
            synchronized (StandinPlayer.this) {
                return subtitlingOn;
            }
        }

        public void setSubtitling(boolean on) {
            synchronized (StandinPlayer.this) {
                subtitlingOn = on;
                print("subtitles " + (on ? "on" : "off"));
            }
        }

        public boolean isPipSubtitleMode() {
            synchronized (StandinPlayer.this) {
                return pipSubtitleMode;
            }
        }

        public void setPipSubtitleMode(boolean on) {
            synchronized (StandinPlayer.this) {
                pipSubtitleMode = on;
                print("pip subtitles " + (on ? "on" : "off"));
            }
        }
    }

    private final class PrimaryAudio implements PrimaryAudioControl {
        public int getCurrentStreamNumber() {
            synchronized (StandinPlayer.this) {
                return audioStream;
            }
        }

        public void selectStreamNumber(int stream) throws StreamNotAvailableException {
            if (stream < 1 || stream > AUDIO_STREAMS) {
                throw new StreamNotAvailableException("no audio stream " + stream);
            }
            synchronized (StandinPlayer.this) {
                audioStream = stream;
                print("audio stream " + stream);
            }
        }
    }

    /**
     * Level and mute are only printed here: nothing is stored and no sound changes, unlike a JMF
     * GainControl, which holds the level and mute state it was given.
     */
    private static final class PrimaryGain implements PrimaryGainControl {
        public void setLevel(float level) {
            print("audio level " + level);
        }

        public void setMute(boolean mute) {
            print("audio " + (mute ? "muted" : "unmuted"));
        }
    }

    private final class TimePosition implements MediaTimePositionControl {
        public Time getMediaTimePosition() {
            return getMediaTime();
        }
    }
}
