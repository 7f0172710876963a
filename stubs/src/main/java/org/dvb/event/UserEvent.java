// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.dvb.event;

import java.util.EventObject;

/**
 * A remote key: type 401 is a key press, code the key code (37..40 arrows, 403..406 colour keys).
 */
public class UserEvent extends EventObject {
    private final int type;
    private final int code;
    private final char keyChar;

    public UserEvent(Object source, int type, int code, char keyChar) {
        super(source);
        this.type = type;
        this.code = code;
        this.keyChar = keyChar;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public char getKeyChar() {
        return keyChar;
    }
}
