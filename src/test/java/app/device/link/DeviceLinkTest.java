/*
 * Tests the device link over loopback: remotes join and leave by HTTP requests to port 2420, the
 * disc sends commands to a device's own HTTP endpoint, and stop closes both that port and the mDNS
 * announcement, which a JmDNS browser on this machine watches. It also checks the device table's
 * ordering, the readiness handshake and a command to a device that does not answer. tearDown stops
 * whatever link and browser a test left in the fields, so the port and announcement are free for
 * the next test.
 */
package app.device.link;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import a.a.c.Launcher;
import app.bluray.menu.AppController;
import app.bluray.service.FileManager;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceListener;
import org.junit.After;
import org.junit.Test;

public class DeviceLinkTest {

	static {
		// The announcement stays on this machine.
		System.setProperty("net.mdns.interface", "127.0.0.1");
	}

	/**
	 * Service type the browser listens under; the Launcher's link is found under it in
	 * stopClosesThePortAndTheAnnouncement.
	 */
	private static final String TYPE = "_bdconnect._tcp.local.";

	private DeviceLink link;
	private JmDNS remote;

	@After
	public void tearDown() throws IOException {
		if (link != null) link.stop();
		if (remote != null) remote.close();
	}

	/** What a remote on this machine hears of the link's service. */
	private static final class Browser implements ServiceListener {
		/**
		 * Each latch opens on the first event of its kind, so a test can wait for it with a
		 * timeout instead of polling.
		 */
		final CountDownLatch resolved = new CountDownLatch(1);
		final CountDownLatch removed = new CountDownLatch(1);
		/**
		 * Port from the resolved event, read only after resolved has opened.
		 */
		int port;

		public void serviceAdded(ServiceEvent event) {}

		public void serviceResolved(ServiceEvent event) {
			port = event.getInfo().getPort();
			resolved.countDown();
		}

		public void serviceRemoved(ServiceEvent event) {
			removed.countDown();
		}
	}

	private Browser browse() throws IOException {
		Browser browser = new Browser();
		remote = JmDNS.create(InetAddress.getByName("127.0.0.1"), "remote");
		remote.addServiceListener(TYPE, browser);
		return browser;
	}

	/** A remote's request to the link; the answer's lines joined by newlines. */
	public static String get(String command) throws IOException {
		// Requests go to port 2420 on this host, the port the Launcher's link listens on, and the
		// answer is read as UTF-8 lines.
		BufferedReader reader = new BufferedReader(new InputStreamReader(new URL("http://127.0.0.1:2420/" + command).openStream(), "UTF-8"));
		StringBuffer answer = new StringBuffer();
		// A newline goes only between lines, so a one-line answer such as true comes back with no
		// trailing newline.
		for (String line; (line = reader.readLine()) != null;) answer.append(answer.length() > 0 ? "\n" : "").append(line);
		reader.close();
		return answer.toString();
	}

	@Test
	public void remoteJoinsAndLeaves() throws Exception {
		link = new Launcher(new AppController(), "BD Touch").link;
		get("join?id=phone");
		get("join?id=tablet");
		Device phone = link.getDeviceByKey("127.0.0.1.phone");
		assertSame(phone, link.getDevices()[0]);
		// Leave answers true and drops only that device, leaving the tablet as the sole entry.
		assertEquals("true", get("leave?id=phone"));
		assertNull(link.getDeviceByKey("127.0.0.1.phone"));
		assertArrayEquals(new Device[] {link.getDeviceByKey("127.0.0.1.tablet")}, link.getDevices());
	}

	@Test
	public void discSendsCommandsToADevice() throws Exception {
		final StringBuffer received = new StringBuffer();
		// A local HttpServer stands in for the phone on port 2420 and records each raw query
		// followed by a space, answering done.
		HttpServer phone = HttpServer.create(new InetSocketAddress("127.0.0.1", 2420), 0);
		phone.createContext("/bdtouch.ipod", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				received.append(exchange.getRequestURI().getRawQuery()).append(' ');
				byte[] answer = "done".getBytes("UTF-8");
				exchange.sendResponseHeaders(200, answer.length);
				exchange.getResponseBody().write(answer);
				exchange.close();
			}
		});
		phone.start();
		try {
			AppController app = new AppController();
			app.fileManager = new FileManager();
			// The device holds port 2420 on this host, so the link listens on another.
			link = new DeviceLink(app, "BD Touch", 0, TYPE, "BD Touch");
			link.start();
			Device device = new Device("127.0.0.1", "phone");
			link.addDevice(device);
			assertEquals("done", link.sendCommand(device, "next chapter"));
			link.sendSetting("is_signed_in");
			// The command arrives URL-encoded, next chapter as next+chapter, and sendSetting's
			// name reaches the same added device after it.
			assertEquals("next+chapter is_signed_in ", received.toString());
		} finally {
			phone.stop(0);
		}
	}

	@Test
	public void stopClosesThePortAndTheAnnouncement() throws Exception {
		Browser browser = browse();
		link = new Launcher(new AppController(), "BD Touch").link;
		// Connecting first shows the port listens; after stop a new connection must fail with
		// ConnectException and the browser must see the service removed.
		new Socket("127.0.0.1", 2420).close();
		assertTrue(browser.resolved.await(20, TimeUnit.SECONDS));
		assertEquals(2420, browser.port);
		link.stop();
		try {
			new Socket("127.0.0.1", 2420).close();
			fail("the port still listens");
		} catch (ConnectException e) {}
		assertTrue(browser.removed.await(20, TimeUnit.SECONDS));
	}

	@Test
	public void tableGrowsByNewKeysOnlyAndKeepsOrderOnRemoval() {
		AppController app = new AppController();
		app.fileManager = new FileManager();
		DeviceLink table = new DeviceLink(app, "BD Touch");
		Device a = new Device("127.0.0.1", "a");
		Device b = new Device("127.0.0.1", "b");
		Device c = new Device("127.0.0.1", "c");
		Device b2 = new Device("127.0.0.1", "b");
		table.addDevice(a);
		table.addDevice(b);
		table.addDevice(c);
		// b2 shares b's key, so the list stays a, b, c while the lookup by key now returns b2;
		// removing b keeps a and c in order.
		table.addDevice(b2);
		assertArrayEquals(new Device[] {a, b, c}, table.getDevices());
		assertSame(b2, table.getDeviceByKey("127.0.0.1.b"));
		table.removeDevice(b);
		assertArrayEquals(new Device[] {a, c}, table.getDevices());
	}

	@Test
	public void readyNeedsReleaseAndLoadInEitherOrder() {
		// isReady turns true only once both release and waitForLoad have been called, whichever
		// comes first; waitForLoad returns without blocking here in both orders, with a null
		// controller.
		DeviceLink first = new DeviceLink(null, "BD Touch");
		first.release();
		assertFalse(first.isReady());
		first.waitForLoad();
		assertTrue(first.isReady());
		DeviceLink second = new DeviceLink(null, "BD Touch");
		second.waitForLoad();
		assertFalse(second.isReady());
		second.release();
		assertTrue(second.isReady());
	}

	@Test
	public void commandToASilentDeviceIsNull() {
		// With nothing listening for the device, sendCommand returns null instead of throwing.
		assertNull(new DeviceLink(null, "BD Touch").sendCommand(new Device("127.0.0.1", "phone"), "play"));
	}
}
