// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.bluray.net;

import org.davic.net.InvalidLocatorException;
import org.davic.net.Locator;

/**
 * A disc locator: "bd://" and dot-separated parts, each optional: a disc id (hex), a title
 * number, "PLAYLIST:nnnnn", "ITEM:nnnnn", "MARK:nnnnn", "SOUND:nn", then any components. For
 * example "bd://PLAYLIST:01002.MARK:00003" (playlist 1002, mark 3) or "bd://2" (title 2).
 */
public class BDLocator extends Locator {
    private static final String SCHEME = "bd://";

    private int playList = -1;
    private int mark = -1;

    public BDLocator(String url) throws InvalidLocatorException {
        super(url);
        if (url == null || !url.startsWith(SCHEME) || url.length() == SCHEME.length()) {
            throw new InvalidLocatorException("not a disc locator: " + url);
        }
        String[] parts = url.substring(SCHEME.length()).split("\\.", -1);
        for (int i = 0; i < parts.length; i++) {
            parse(url, parts[i], i == 0);
        }
    }

    /**
     * This stub checks none of its arguments and throws nothing, unlike the BD-J constructor,
     * which declares InvalidLocatorException. A negative playList, playItem or mark here is kept
     * as given but left out of the built string, as are a negative title and a null disc or
     * components.
     */
    public BDLocator(String disc, int title, int playList, int playItem, int mark, String[] components) {
        super(build(disc, title, playList, playItem, mark, components));
        this.playList = playList;
        this.mark = mark;
    }

    public int getPlayListId() {
        return playList;
    }

    public int getMarkId() {
        return mark;
    }

    private void parse(String url, String part, boolean first) throws InvalidLocatorException {
        int colon = part.indexOf(':');
        if (colon < 0) {
            boolean title = isDigits(part, 10) && part.length() <= 5;
            if (!title && (!first || !isDigits(part, 16))) {
                throw new InvalidLocatorException("bad part \"" + part + "\" in " + url);
            }
            return;
        }
        String key = part.substring(0, colon);
        String value = part.substring(colon + 1);
        if (key.equals("PLAYLIST")) {
            playList = number(url, value);
        } else if (key.equals("MARK")) {
            mark = number(url, value);
        } else if (key.equals("ITEM") || key.equals("SOUND")) {
            number(url, value);
        } else if (key.length() == 0) {
            throw new InvalidLocatorException("bad part \"" + part + "\" in " + url);
        }
    }

    private static int number(String url, String value) throws InvalidLocatorException {
        if (!isDigits(value, 10) || value.length() > 5) {
            throw new InvalidLocatorException("bad number \"" + value + "\" in " + url);
        }
        return Integer.parseInt(value);
    }

    private static boolean isDigits(String s, int radix) {
        if (s.length() == 0) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (Character.digit(s.charAt(i), radix) < 0) {
                return false;
            }
        }
        return true;
    }

    private static String build(String disc, int title, int playList, int playItem, int mark,
            String[] components) {
        StringBuffer b = new StringBuffer();
        if (disc != null) {
            add(b, disc);
        }
        if (title >= 0) {
            add(b, Integer.toString(title));
        }
        if (playList >= 0) {
            add(b, "PLAYLIST:" + pad(playList));
        }
        if (playItem >= 0) {
            add(b, "ITEM:" + pad(playItem));
        }
        if (mark >= 0) {
            add(b, "MARK:" + pad(mark));
        }
        if (components != null) {
            for (int i = 0; i < components.length; i++) {
                add(b, components[i]);
            }
        }
        return SCHEME + b;
    }

    private static void add(StringBuffer b, String part) {
        if (b.length() > 0) {
            b.append('.');
        }
        b.append(part);
    }

    private static String pad(int n) {
        String s = Integer.toString(n);
        while (s.length() < 5) {
            s = "0" + s;
        }
        return s;
    }
}
