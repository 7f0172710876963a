// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.media;

import java.awt.Component;

/**
 * A player on one timeline. getState() is 500 when prefetched and 600 when started.
 */
public interface Player {
    void prefetch();

    void start();

    void stop();

    void close();

    float setRate(float rate);

    float getRate();

    int getState();

    Time getDuration();

    Time getMediaTime();

    void setMediaTime(Time time);

    TimeBase getTimeBase();

    Control[] getControls();

    void addControllerListener(ControllerListener listener);

    void removeControllerListener(ControllerListener listener);

    Component getVisualComponent();
}
