// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.tv.xlet;

public class XletStateChangeException extends Exception {
    public XletStateChangeException() {
        super();
    }
}
