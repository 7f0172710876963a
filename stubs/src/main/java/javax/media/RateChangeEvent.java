// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.media;

public class RateChangeEvent extends ControllerEvent {
    private final float rate;

    public RateChangeEvent(Object source, float rate) {
        super(source);
        this.rate = rate;
    }

    public float getRate() {
        return rate;
    }
}
