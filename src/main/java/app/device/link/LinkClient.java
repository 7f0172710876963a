/*
 * Serves the link's remote commands over plain HTTP/1.0 on one daemon thread, one connection at a
 * time. run accepts a socket. serve reads the request line and skips the headers. answer turns the
 * last path segment and the query into a DeviceLink call. serve then writes the status and a UTF-8
 * text body, and run closes the socket. A missing or malformed parameter gives 400, an unknown
 * command 404 and any other failure 500, each with an empty body.
 */
package app.device.link;

import app.bluray.api.Response;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * The link's HTTP/1.0 server: a remote sends GET /command?name=value&... and gets a plain-text
 * answer. The device that sends a request is its address plus the id it joined with.
 */
final class LinkClient implements Runnable {

	private DeviceLink link = null;
	private ServerSocket server = null;
	private Thread thread = null;
	private boolean signedIn = false;

	/**
	 * The port is bound here, so a port already in use throws IOException before any thread
	 * starts; the thread is a daemon and does not keep the JVM running.
	 */
	LinkClient(DeviceLink link, int port) throws IOException {
		this.link = link;
		server = new ServerSocket(port);
		thread = new Thread(this, "BD Touch link");
		thread.setDaemon(true);
		thread.start();
	}

	final void setSignedIn(boolean signedIn) {
		this.signedIn = signedIn;
	}

	/**
	 * Sends the key as a command to every device in the link's table.
	 */
	final void send(String key) {
		Device[] devices = link.getDevices();
		if (devices == null) return;
		for (int i = 0; i < devices.length; i++) link.sendCommand(devices[i], key);
	}

	/**
	 * Returns once the accepting thread has let go of the port (it may first finish a request),
	 * or after a second.
	 */
	final void close() {
		try {
			// Closing the socket makes the blocked accept throw, which ends run; join then waits
			// at most a second for that to happen.
			server.close();
			thread.join(1000);
		} catch (IOException e) {
		} catch (InterruptedException e) {}
	}

	public final void run() {
		while (true) {
			Socket socket;
			try {
				socket = server.accept();
			} catch (IOException e) {
				// closed
				return;
			}
			try {
				// A failed read, such as no data within the five-second timeout, ends the request
				// without a response; the socket is still closed below.
				serve(socket);
			} catch (IOException e) {}
			try {
				socket.close();
			} catch (IOException e) {}
		}
	}

	private void serve(Socket socket) throws IOException {
		socket.setSoTimeout(5000);
		BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
		String line = reader.readLine();
		String header;
		// the headers are read and ignored
		while ((header = reader.readLine()) != null && header.length() > 0) {}
		String status = "400 Bad Request";
		String body = "";
		StringTokenizer tokens = new StringTokenizer(line != null ? line : "", " ");
		if (tokens.countTokens() >= 2 && "GET".equals(tokens.nextToken())) {
			String target = tokens.nextToken();
			int mark = target.indexOf('?');
			String path = mark < 0 ? target : target.substring(0, mark);
			// Three cases land in the first catch and keep the 400: a missing parameter, a number
			// that parseInt rejects (NumberFormatException is an IllegalArgumentException) and a
			// bad percent escape.
			try {
				Properties query = parse(mark < 0 ? "" : target.substring(mark + 1));
				// The command is the last path segment, so /menu/pause and /pause both run pause;
				// the host is the caller's IP address.
				body = answer(path.substring(path.lastIndexOf('/') + 1), query, socket.getInetAddress().getHostAddress());
				if (body != null) {
					status = "200 OK";
				} else {
					status = "404 Not Found";
					body = "";
				}
			} catch (IllegalArgumentException e) {
			} catch (Exception e) {
				status = "500 Internal Server Error";
			}
		}
		byte[] bytes = body.getBytes("UTF-8");
		OutputStream out = socket.getOutputStream();
		out.write(("HTTP/1.0 " + status + "\r\nContent-Type: text/plain; charset=UTF-8\r\nContent-Length: " + bytes.length + "\r\n\r\n").getBytes("UTF-8"));
		out.write(bytes);
		out.flush();
	}

	/**
	 * Null for an unknown command.
	 */
	private String answer(String command, Properties query, String host) {
		if ("join".equals(command)) return String.valueOf(link.addDevice(new Device(host, param(query, "id"))));
		if ("leave".equals(command)) {
			Device device = link.getDeviceByKey(host + "." + param(query, "id"));
			if (device == null) return "false";
			link.removeDevice(device);
			return "true";
		}
		// Each playback command makes one DeviceLink call and answers with the string form of its
		// result.
		if ("pause".equals(command)) return String.valueOf(link.stopTrack());
		if ("play".equals(command)) return String.valueOf(link.playTrack());
		if ("toggle".equals(command)) return String.valueOf(link.togglePlayback());
		if ("next".equals(command)) return String.valueOf(link.nextTrack());
		if ("previous".equals(command)) return String.valueOf(link.previousTrack());
		if ("faster".equals(command)) return String.valueOf(link.shuffle());
		if ("playlist".equals(command)) return String.valueOf(link.setVolume(number(query, "playlist"), number(query, "mark")));
		if ("audio".equals(command)) return String.valueOf(link.selectIndex(number(query, "stream")));
		// Only the exact value true passes true; any other value passes false, and a missing on
		// parameter gives 400.
		if ("subtitles".equals(command)) return String.valueOf(link.setMuted("true".equals(param(query, "on"))));
		if ("subtitle".equals(command)) return String.valueOf(link.setRepeatMode(number(query, "stream")));
		if ("seek".equals(command)) return String.valueOf(link.setDelay(number(query, "time")));
		if ("sounds".equals(command)) return String.valueOf(link.setEnabled("true".equals(param(query, "on"))));
		if ("setting".equals(command)) return text(link.getSetting(param(query, "key")));
		if ("config".equals(command)) return text(link.loadConfig(param(query, "key"), query));
		if ("resource".equals(command)) return text(link.loadResource(param(query, "name"), new StringBuffer()));
		if ("model".equals(command)) return text(link.getModel());
		if ("version".equals(command)) return text(link.getVersion());
		return null;
	}

	private static String text(String value) {
		return value != null ? value : "";
	}

	/**
	 * Two lines: true or false, then the text.
	 */
	private static String text(Response response) {
		// For example, handled true with a null text gives true followed by a newline.
		return response.handled + "\n" + text(response.text);
	}

	private static String param(Properties query, String name) {
		String value = query.getProperty(name);
		if (value == null) throw new IllegalArgumentException(name);
		return value;
	}

	private static int number(Properties query, String name) {
		return Integer.parseInt(param(query, name));
	}

	private static Properties parse(String query) throws IOException {
		Properties properties = new Properties();
		StringTokenizer pairs = new StringTokenizer(query, "&");
		while (pairs.hasMoreTokens()) {
			String pair = pairs.nextToken();
			int equals = pair.indexOf('=');
			if (equals < 0) {
				// A pair without = gets an empty value. The split is at the first =, so k=a=b
				// gives k the value a=b. A repeated key keeps its last value, and empty pairs are
				// skipped.
				properties.setProperty(URLDecoder.decode(pair, "UTF-8"), "");
			} else {
				properties.setProperty(URLDecoder.decode(pair.substring(0, equals), "UTF-8"), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
			}
		}
		return properties;
	}
}
