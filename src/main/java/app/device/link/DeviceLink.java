/*
 * Links remote devices to the disc player. start or startAt opens a LinkClient on the port and
 * starts a discovery service. Most package-private methods forward a single call to the
 * controller's player and return true. Devices accepted by the controller are kept in two maps and
 * an insertion-ordered array, which addDevice and removeDevice update together. ready becomes true
 * only after both release and waitForLoad have run, in either order, and stop clears it. Outgoing
 * commands go to a device's host as HTTP GET queries.
 */
package app.device.link;

import app.bluray.device.ReadyListener;
import app.bluray.device.RemoteConnection;
import app.bluray.api.Response;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Properties;

public final class DeviceLink implements DeviceService, RemoteConnection, ReadyListener {

	private ServiceDiscovery discovery = null;
	private LinkClient client = null;
	private Controller controller = null;

	private String name = null;

	/**
	 * devicesByKey and devices hold the same devices, with the array in insertion order.
	 * devicesById is keyed by id alone.
	 */
	private HashMap devicesByKey = new HashMap();
	private HashMap devicesById = new HashMap();
	private Device[] devices = null;

	/**
	 * These are the defaults for service discovery; the five-argument constructor replaces them.
	 */
	private String serviceType = "_bdconnect._tcp.local.";
	private String serviceName = "BD Touch";
	private int port = 2420;

	/**
	 * ready is derived from clientReady and viewReady; see release and waitForLoad.
	 */
	private boolean ready = false;
	private boolean clientReady = false;
	private boolean viewReady = false;

	public DeviceLink(Controller controller, String name) {
		this.controller = controller;
		this.name = name;
	}

	public DeviceLink(Controller controller, String name, int port, String serviceType, String serviceName) {
		this.controller = controller;
		this.name = name;
		this.port = port;
		this.serviceName = serviceName;
		this.serviceType = serviceType;
	}

	private static boolean alwaysTrue() { return true; }

	/**
	 * Returns true only when the client and the discovery service were both created and discovery
	 * started; any exception yields false. The result of checkSupported does not affect the
	 * outcome. clientReady is set before discovery starts, so it stays true if discovery then
	 * throws.
	 */
	public final synchronized boolean start() {
		boolean isReady = false;
		try {
			checkSupported();
			client = new LinkClient(this, port);
			clientReady = true;
			discovery = new ServiceDiscovery(serviceType, serviceName, this);
			// A null address is passed here, while startAt passes its argument on to
			// discovery.start.
			discovery.start(null);
			isReady = true;
		} catch (Exception e) {}
		return isReady;
	}

	private final synchronized boolean checkSupported() {
		return false;
	}
	
	public final boolean startAt(InetAddress address) {
		boolean isReady = false;
		try {
			client = new LinkClient(this, port);
			clientReady = true;
			discovery = new ServiceDiscovery(serviceType, serviceName, this);
			discovery.start(address);
			isReady = true;
		} catch (Exception e) {}
		return isReady;
	}

	/**
	 * Always returns false and clears ready, but leaves clientReady and viewReady as they were.
	 */
	public final boolean stop() {
		if (discovery != null) {
			discovery.stop();
		}
		if (client != null) {
			client.close();
		}
		discovery = null;
		client = null;
		ready = false;
		return false;
	}

	public final Device getDeviceByKey(String key) {
		return key != null ? (Device) devicesByKey.get(key) : null;
	}

	public final Device[] getDevices() {
		return devices;
	}

	public final boolean isBusy() {
		return false;
	}

	public final DeviceLink self() {
		return this;
	}

	public final boolean isReady() {
		return ready;
	}

	public final int getPort() {
		return port;
	}

	public final void onConnect() {
	}

	public final void onDisconnect() {
	}

	final void onReset() {
	}

	final void onRefresh() {
	}

	public final void onError() {
	}

	public final void onDiscover() {
	}

	public final void onUpdate() {
	}

	/**
	 * The command is encoded by QueryEncoder and sent to the device's host at the literal port
	 * 2420, not the port field. fetchUrl returns the reply body, or null.
	 */
	public final String sendCommand(Device device, String command) {
		String query = new QueryEncoder().encode(command);
		return fetchUrl("http://" + device.getHost() + ":2420/bdtouch.ipod?" + query);
	}

	final String getFirmware() {
		return null;
	}

	final String getHostName() {
		return null;
	}

	/**
	 * Precondition: devices is non-null, as it is after any addDevice or registerDevice. The new
	 * array is sized from devicesByKey after the key is removed. Entries whose host.id key differs
	 * are copied in order, so removing B from [A, B, C] gives [A, C].
	 */
	final void removeDevice(Device device) {
		device.setConnected(false);
		controller.removeDevice(device);
		devicesById.remove(device.getId());
		String key = device.getHost() + "." + device.getId();
		devicesByKey.remove(key);
		Device[] remaining = new Device[devicesByKey.size()];
		int j = devices.length;
		int count = 0;
		// keep every device except the removed one
		for (int i = 0; i < j && count < remaining.length; i++) {
			if (!key.equals(devices[i].getHost() + "." + devices[i].getId())) remaining[count++] = devices[i];
		}
		devices = remaining;
	}

	public final void onSearch() {
	}

	final String getModel() {
		return controller.getModel();
	}

	final String getVersion() {
		return controller.getVersion();
	}

	final Response loadConfig(String key, Properties properties) {
		return controller.loadConfig(key, properties);
	}

	final Response loadResource(String str, StringBuffer sb) {
		return controller.loadResource(str);
	}

	public final void onResume() {
	}

	public final void onPause() {
	}

	public final void sendSetting(String key) {
		// The signed-in flag is set on the client before the key itself is sent.
		if ("is_signed_in".equals(key)) client.setSignedIn(true);
		client.send(key);
	}

	/**
	 * Each player method below forwards one call to controller.getPlayer() and returns true unless
	 * that call throws.
	 */
	final boolean stopTrack() {
		controller.getPlayer().pauseLocked();
		return true;
	}

	final boolean playTrack() {
		controller.getPlayer().resumeLocked();
		return true;
	}

	final boolean togglePlayback() {
		controller.getPlayer().togglePause();
		return true;
	}

	final boolean nextTrack() {
		controller.getPlayer().skipNextMarkLocked();
		return true;
	}

	/**
	 * Passes playList and mark unchanged to the player's playAt.
	 */
	final boolean setVolume(int playList, int mark) {
		controller.getPlayer().playAt(playList, mark);
		return true;
	}

	final boolean previousTrack() {
		controller.getPlayer().skipPreviousMarkLocked();
		return true;
	}

	final boolean shuffle() {
		controller.getPlayer().increaseSpeed();
		return true;
	}

	final boolean isValidIndex(int index) {
		return true;
	}

	final boolean selectIndex(int index) {
		controller.getPlayer().changeAudioStream(index);
		return true;
	}

	final boolean setMuted(boolean on) {
		controller.getPlayer().setSubtitling(on);
		return true;
	}

	private boolean checkMode(int mode) {
		return true;
	}

	final boolean setRepeatMode(int value) {
		controller.getPlayer().selectSubtitleStream(value);
		return true;
	}

	final boolean enableBluetooth() {
		return true;
	}

	final boolean checkRange(int i, int j) {
		return true;
	}

	final boolean isEnabled() {
		return true;
	}

	final boolean hasRange(int i, int j) {
		return true;
	}

	final boolean setColor(int a, int b, int c) {
		return true;
	}

	final boolean setRgb(int a, int b, int c) {
		return true;
	}

	final String getSetting(String key) {
		return controller.lookup(key);
	}

	final boolean setDelay(int time) {
		controller.getPlayer().seekTo(time);
		return true;
	}

	final boolean setEnabled(boolean enabled) {
		controller.getPlayer().setSoundEnabled(enabled);
		return true;
	}

	/**
	 * A device is recorded only if controller.addDevice accepts it. The key is host + "." + id. A
	 * repeated key replaces the map entry but leaves the earlier object in the array. A new key
	 * grows the array by one and appends, so [A] becomes [A, B].
	 */
	final boolean addDevice(Device device) {
		boolean accepted;
		if (accepted = controller.addDevice(device)) {
			String key = device.getHost() + "." + device.getId();
			devicesById.put(device.getId(), device);
			if (devicesByKey.get(key) != null) {
				devicesByKey.put(key, device);
			} else {
				devicesByKey.put(key, device);
				if (devices == null) {
					// The first device gets a one-element array, because devicesByKey now has size
					// 1.
					devices = new Device[devicesByKey.size()];
					devices[0] = device;
				} else {
					Device[] grown = new Device[devicesByKey.size()];
					int length = devices.length;
					for (int i = 0; i < length; i++) grown[i] = devices[i];
					grown[length] = device;
					devices = grown;
				}
			}
			device.setConnected(true);
		}
		return accepted;
	}

	/**
	 * Does the same bookkeeping as addDevice, but without asking the controller or marking the
	 * device connected.
	 */
	private boolean registerDevice(Device device) {
		String key = device.getHost() + "." + device.getId();
		devicesById.put(device.getId(), device);
		if (devicesByKey.get(key) != null) {
			devicesByKey.put(key, device);
		} else {
			devicesByKey.put(key, device);
			if (devices == null) {
				devices = new Device[devicesByKey.size()];
				devices[0] = device;
			} else {
				Device[] grown = new Device[devicesByKey.size()];
				int length = devices.length;
				for (int i = 0; i < length; i++) grown[i] = devices[i];
				grown[length] = device;
				devices = grown;
			}
		}
		return true;
	}

	private boolean fileExists(String path) {
		// The path is resolved through controller.lookup before the file-system check.
		String resolved = controller.lookup(path);
		return new File(resolved).exists();
	}

	/**
	 * Lines of the response body are joined with no separator. Any failure, including an HTTP
	 * error status that makes getInputStream throw, returns null.
	 */
	private String fetchUrl(String url) {
		String result = null;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestProperty("Accept", "text/text");
			BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
			StringBuffer buffer = new StringBuffer();
			String line;
			try {
				while ((line = reader.readLine()) != null) buffer.append(line);
			} finally {
				reader.close();
			}
			result = buffer.toString();
		} catch (Exception e) {}
		return result;
	}

	/**
	 * release and waitForLoad each set their own flag, then set ready if the other has already
	 * run. ready is therefore true after both calls, in either order.
	 */
	public final void release() {
		viewReady = true;
		if (clientReady) {
			ready = true;
		}
	}
	
	public final void waitForLoad() {
		clientReady = true;
		if (viewReady) {
			ready = true;
		}
	}
}
