package app.device.link;

import java.io.IOException;
import java.net.InetAddress;
import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

/**
 * Announces the link on the local network by multicast DNS.
 */
final class ServiceDiscovery {

	private String type = null;
	private String name = null;
	private DeviceService service = null;
	private JmDNS jmdns = null;

	ServiceDiscovery(String type, String name, DeviceService service) {
		this.type = type;
		this.name = name;
		this.service = service;
	}

	/**
	 * A null address leaves the choice of the network address to JmDNS.
	 */
	final void start(InetAddress address) throws IOException {
		jmdns = JmDNS.create(address);
		jmdns.registerService(ServiceInfo.create(type, name, service.getPort(), ""));
	}

	final void stop() {
		if (jmdns != null) {
			jmdns.unregisterAllServices();
			try {
				jmdns.close();
			} catch (IOException e) {}
		}
		jmdns = null;
	}
}
