// Stand-in for the Blu-ray player: a menu sound ("bd://SOUND:nn") whose start only prints it.
package bdj.standin;

import java.awt.Component;

import javax.media.Control;
import javax.media.ControllerListener;
import javax.media.Player;
import javax.media.Time;
import javax.media.TimeBase;

/**
 * A sound of no length: start() prints "[player] sound nn" and the sound is over.
 */
public class SoundPlayer implements Player {
    private final String sound;
    private int state = 300;

    /** The sound's number as in the locator, e.g. "05". */
    public SoundPlayer(String sound) {
        this.sound = sound;
    }

    public synchronized void prefetch() {
        state = 500;
    }

    public synchronized void start() {
        state = 500;
        StandinPlayer.print("sound " + sound);
    }

    public void stop() {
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

    public void addControllerListener(ControllerListener listener) {
    }

    public void removeControllerListener(ControllerListener listener) {
    }

    public Component getVisualComponent() {
        return null;
    }
}
