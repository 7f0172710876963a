// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.tv.xlet;

public interface Xlet {
    void initXlet(XletContext context) throws XletStateChangeException;

    void startXlet() throws XletStateChangeException;

    void pauseXlet();

    void destroyXlet(boolean unconditional) throws XletStateChangeException;
}
