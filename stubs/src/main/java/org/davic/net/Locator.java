// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.davic.net;

public class Locator implements javax.tv.locator.Locator {
    private final String url;

    public Locator(String url) {
        this.url = url;
    }

    public String toExternalForm() {
        return url;
    }

    public String toString() {
        return url;
    }
}
