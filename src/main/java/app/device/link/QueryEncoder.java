package app.device.link;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Makes a command safe as the query of a URL: UTF-8, form-encoded.
 */
final class QueryEncoder {

	final String encode(String command) {
		try {
			return URLEncoder.encode(command, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}
}
