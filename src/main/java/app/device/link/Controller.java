/*
 * Lists what the link needs from the program: accepting or dropping a remote, model and version
 * strings, config and resource answers, key lookup and the player.
 */
package app.device.link;

import app.bluray.api.PlaybackHost;
import app.bluray.api.Response;
import app.bluray.api.event.HostEvent;
import java.util.Properties;

/**
 * What the link asks of the program (AppController).
 */
public interface Controller {

	boolean addDevice(HostEvent device);

	void removeDevice(HostEvent device);

	String getModel();

	String getVersion();

	Response loadConfig(String key, Properties properties);

	Response loadResource(String name);

	String lookup(String key);

	PlaybackHost getPlayer();
}
