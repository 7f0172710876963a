// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.bluray.media;

public class StreamNotAvailableException extends Exception {
    public StreamNotAvailableException(String message) {
        super(message);
    }
}
