package app.bluray.device;

/**
 * Told when the link's parts are ready.
 */
public interface ReadyListener {
}
