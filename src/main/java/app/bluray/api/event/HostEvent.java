package app.bluray.api.event;

/**
 * A remote device as the program sees it when it joins or leaves the BD Touch link.
 */
public interface HostEvent {
}
