// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.media;

public class StopEvent extends ControllerEvent {
    public StopEvent(Object source) {
        super(source);
    }
}
