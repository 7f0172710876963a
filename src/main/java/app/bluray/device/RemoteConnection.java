package app.bluray.device;

/**
 * A link that a phone remote connects to.
 */
public interface RemoteConnection {
}
