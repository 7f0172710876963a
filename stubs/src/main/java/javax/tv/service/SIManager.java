// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.tv.service;

import javax.tv.locator.Locator;

import org.bluray.ti.Title;

/**
 * Hands out the disc's titles by locator.
 */
public class SIManager {
    private SIManager() {
    }

    public static SIManager createInstance() {
        return new SIManager();
    }

    /** The title a locator such as "bd://2" names; its toString() is the locator. */
    public Service getService(Locator locator) {
        if (locator == null) {
            throw new IllegalArgumentException("no locator");
        }
        return new DiscTitle(locator.toExternalForm());
    }

    private static final class DiscTitle implements Title {
        private final String locator;

        DiscTitle(String locator) {
            this.locator = locator;
        }

        public String toString() {
            return locator;
        }
    }
}
