// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.dvb.event;

import java.util.ArrayList;

/**
 * The key codes a listener asks for.
 */
public class UserEventRepository {
    private final String name;
    private final ArrayList codes = new ArrayList();

    public UserEventRepository(String name) {
        this.name = name;
    }

    public synchronized void addKey(int code) {
        Integer key = new Integer(code);
        if (!codes.contains(key)) {
            codes.add(key);
        }
    }

    public void addAllArrowKeys() {
        addRange(37, 40);
    }

    public void addAllColourKeys() {
        addRange(403, 406);
    }

    public void addAllNumericKeys() {
        addRange(48, 57);
    }

    synchronized boolean holds(int code) {
        return codes.contains(new Integer(code));
    }

    private void addRange(int first, int last) {
        for (int code = first; code <= last; code++) {
            addKey(code);
        }
    }
}
