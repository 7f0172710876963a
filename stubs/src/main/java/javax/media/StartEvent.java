// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.media;

public class StartEvent extends ControllerEvent {
    public StartEvent(Object source) {
        super(source);
    }
}
