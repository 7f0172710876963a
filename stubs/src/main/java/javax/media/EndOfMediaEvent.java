// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.media;

public class EndOfMediaEvent extends StopEvent {
    public EndOfMediaEvent(Object source) {
        super(source);
    }
}
