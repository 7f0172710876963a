package app.device.link;

import app.bluray.api.event.HostEvent;

/**
 * A remote that joined the link. Its HTTP server listens on port 2420 of its host.
 */
public final class Device implements HostEvent {

	private String host = null;
	private String id = null;
	private boolean connected = false;

	Device(String host, String id) {
		this.host = host;
		this.id = id;
	}

	public final String getHost() {
		return host;
	}

	public final String getId() {
		return id;
	}

	final void setConnected(boolean connected) {
		this.connected = connected;
	}
}
