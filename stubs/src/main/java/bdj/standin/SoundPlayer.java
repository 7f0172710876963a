// Stand-in for the Blu-ray player: a menu sound ("bd://SOUND:nn") whose start only prints it.
package bdj.standin;

import java.awt.Component;
import java.util.ArrayList;

import javax.media.Control;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.Player;
import javax.media.Time;
import javax.media.TimeBase;

/**
 * A sound of no length: start() prints "[player] sound nn" and the sound is over, which its
 * listeners hear as an end of media.
 */
public class SoundPlayer implements Player {
    private final String sound;
    private int state = 300;
    private final ArrayList listeners = new ArrayList();

    /** The sound's number as in the locator, e.g. "05". */
    public SoundPlayer(String sound) {
        this.sound = sound;
    }

    public synchronized void prefetch() {
        state = 500;
    }

    public void start() {
        Object[] targets;
        synchronized (this) {
            if (state == 0) {
                return;
            }
            state = 500;
            StandinPlayer.print("sound " + sound);
            targets = listeners.toArray();
        }
        for (int i = 0; i < targets.length; i++) {
            ((ControllerListener) targets[i]).controllerUpdate(new EndOfMediaEvent(this));
        }
    }

    public void stop() {
    }

    /** Closed for good: state 0, and start() does nothing. */
    public synchronized void close() {
        state = 0;
        StandinPlayer.print("sound " + sound + " closed");
    }

    public float setRate(float rate) {
        return 1.0f;
    }

    public float getRate() {
        return 1.0f;
    }

    public synchronized int getState() {
        return state;
    }

    public Time getDuration() {
        return new Time(0L);
    }

    public Time getMediaTime() {
        return new Time(0L);
    }

    public void setMediaTime(Time time) {
    }

    public TimeBase getTimeBase() {
        return new TimeBase() {
            public long getNanoseconds() {
                return System.nanoTime();
            }
        };
    }

    public Control[] getControls() {
        return new Control[0];
    }

    public synchronized void addControllerListener(ControllerListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeControllerListener(ControllerListener listener) {
        listeners.remove(listener);
    }

    public Component getVisualComponent() {
        return null;
    }
}
