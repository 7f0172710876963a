// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.tv.locator;

public interface Locator {
    String toExternalForm();
}
