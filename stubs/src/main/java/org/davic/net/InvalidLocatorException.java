// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.davic.net;

public class InvalidLocatorException extends Exception {
    public InvalidLocatorException(String message) {
        super(message);
    }
}
