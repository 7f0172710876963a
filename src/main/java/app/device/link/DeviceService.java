package app.device.link;

/**
 * The service that discovery announces.
 */
public interface DeviceService {

	int getPort();
}
