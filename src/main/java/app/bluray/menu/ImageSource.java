/*
 * Feeds 32-bit pixels to AWT image consumers from one of four sources: a raw little-endian pixel
 * file, raw pixels split across several files, an image loaded through the AWT Toolkit, or a byte
 * array read from an offset. Pixels are pushed only when a consumer is added. addConsumer sends
 * the header, then the rows, then STATICIMAGEDONE. The byte-array constructor passes this producer
 * to AppWindow.loadImage through waitForLoad, waits until the image reports a height, and then
 * drops its data with release. imageUpdate lets the same object act as an observer of Toolkit
 * image loading.
 */
package app.bluray.menu;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageObserver;
import java.awt.image.ImageProducer;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;

public class ImageSource implements ImageObserver, ImageProducer {

	private boolean done = false;

	public int width = 0;
	public int height = 0;

	public Image image = null;

	public int pixelCount = 0;

	private int[] pixels = null;

	private boolean complete = false;

	/**
	 * Consumers are keyed by the decimal string of their hashCode, so two consumers with equal
	 * hash codes share one slot.
	 */
	private HashMap consumers = new HashMap();

	private ColorModel colorModel;

	private Hashtable properties = new Hashtable();

	/**
	 * The four flags are distinct bits, so adding them gives the same value as OR-ing them. They
	 * promise rows top-down, whole scanlines, in one pass of a single frame.
	 */
	private static final int HINTS = ImageConsumer.TOPDOWNLEFTRIGHT + ImageConsumer.COMPLETESCANLINES + ImageConsumer.SINGLEPASS + ImageConsumer.SINGLEFRAME ;

	private byte[] rawBytes = null;
	private int offset = 0;

	private String path = null;
	
	private MediaTracker tracker = null;
	
	public ImageSource() {
		super();
	}

	public ImageSource(String path, int width, int height, int pixel_count) {
		super();
		// Any exception here, such as one from DisplayConfig, is rethrown as
		// IllegalArgumentException. No file is read until a consumer is added.
		try {
			this.width = width;
			this.height = height;
			this.path = path;
			colorModel = app.bluray.graphics.DisplayConfig.getInstance().colorModel;

			this.pixelCount = pixel_count;
		} catch (Exception e) {
			throw new IllegalArgumentException("InputStream is unreadable : " + e.toString());
		}
	}

	// reads raw pixel data split evenly across several files

	public ImageSource(String[] files, int width, int height, int pixel_count) {
		super();

		this.width = width;
		this.height = height;
		this.pixelCount = pixel_count;

		colorModel = app.bluray.graphics.DisplayConfig.getInstance().colorModel;

		byte[] colorBytes = null;
		try {
			pixels = new int[pixelCount];
			int startPos = 0;
			// Each file holds an equal share of pixels at 4 bytes each. For example, 3584 pixels
			// over 2 files gives 1792 pixels, or 7168 bytes, per file. Pixels left over by the
			// division stay zero, and an exception stops decoding with the remaining pixels still
			// zero.
			int samples = pixelCount / files.length;
			colorBytes = new byte[samples * 4];
			for (int j = 0; j < files.length; j++) {
				FileInputStream file = new FileInputStream(files[j]);
				LittleEndianDataInput rawInput = new LittleEndianDataInput(file);

				try {
					rawInput.readFully(colorBytes);
				} finally {
					rawInput.close();
				}

				// loop through image in current file

				for (int pos0 = startPos, loc0 = 0; pos0 < (samples + startPos); pos0++) {
					// Bytes are little-endian ARGB. Byte 3 becomes the top byte, and bytes 2, 1
					// and 0 are masked so sign extension cannot spill into higher bits. The bytes
					// 0x10, 0x20, 0x30, 0xFF give 0xFF302010.
					pixels[pos0] = ((colorBytes[loc0+3] << 24) | ((colorBytes[loc0+2]&0xff) << 16) | ((colorBytes[loc0+1]&0xff) << 8) | (colorBytes[loc0]&0xff));
					loc0+=4;
				}
				startPos += samples;
			}
		} catch (Exception e) { }
	}

	public ImageSource(String path, int width, int height) {
		super();

		this.width = width;
		this.height = height;
		pixelCount = width * height;

		colorModel = app.bluray.graphics.DisplayConfig.getInstance().colorModel;

		this.path = path;

		Toolkit tk = Toolkit.getDefaultToolkit();
		try {
			// run synchronous
			image = tk.createImage(path);
			// The tracker is built on the application window's component. waitForID then blocks
			// for up to 35 seconds while the Toolkit image loads.
			if (tracker == null) tracker = new MediaTracker(app.bluray.graphics.AppWindow.window);
			if (tracker != null) {
				tracker.addImage(image, 0);
			} else {
				throw new IOException("tracker failed");
			}
			if (!tracker.checkID(0)) {
				try { tracker.waitForID(0, 35000); } catch (InterruptedException ie) { }
				if (!tracker.checkID(0)) {
					throw new IOException("image load timed out");
				}
			}
	
			int state = tracker.statusID(0, false);
			int imgw = image.getWidth(null);
			int imgh = image.getHeight(null);
	
			// On an incomplete load or a non-positive size, the constructor returns early. The
			// image stays registered with the tracker, and the tracker field stays set.
			if ((state & MediaTracker.COMPLETE) == 0 || imgw <= 0 || imgh <= 0) {
				return;
			}
	
			tracker.removeImage(image);
			tracker = null;
		} catch (Exception e) {
			return;
		}
	}

	public ImageSource(byte[] data, int width, int height, int pixel_count, int offset) {
		super();

		this.width = width;
		this.height = height;
		this.pixelCount = pixel_count;
		this.offset = offset;
		this.rawBytes = data;

		colorModel = app.bluray.graphics.DisplayConfig.getInstance().colorModel;

		// The byte data is dropped once the wait ends. Consumers added afterwards therefore have
		// no source to decode.
		waitForLoad();
		release();
	}

	public synchronized void addConsumer(ImageConsumer ic) {
		// Consumers are keyed by hash code. A repeat is ignored; a later consumer is sent the
		// pixels again, or IMAGEERROR once release() has dropped them.
		if (consumers.get(ic.hashCode() + "") != null) return;
		consumers.put(ic.hashCode() + "", ic);
		try {
			ic.setDimensions(width, height);

			ic.setProperties(properties);
			ic.setColorModel(colorModel);
			ic.setHints(HINTS);

			// send pixels
			if (path != null) {
				loadFromFile(ic);
			} else if (rawBytes == null && pixels != null) {
				// the several-files constructor has decoded them already
				ic.setPixels(0, 0, width, pixelCount / width, colorModel, pixels, 0, width);
			} else {
				loadFromMemory(ic);
			}

			ic.imageComplete(ImageConsumer.STATICIMAGEDONE);
			// complete is the flag waitForLoad polls to stop waiting.
			complete = true;
		} catch (Exception e) {
			// IMAGEERROR is sent only if the consumer is still registered. A consumer may have
			// removed itself from inside one of its own callbacks.
			if (isConsumer(ic)) {
				ic.imageComplete(ImageConsumer.IMAGEERROR);
			}
		}
	}

	public final void release() {
		rawBytes = null;
		pixels = null;
		path = null;
	}

	private void sendMetadata(ImageConsumer ic) {
		ic.setDimensions(width, height);

		ic.setProperties(properties);
		ic.setColorModel(colorModel);
		ic.setHints(HINTS);
	}

	public synchronized boolean isConsumer(ImageConsumer ic) {
		return consumers.containsKey(ic.hashCode() + "");
	}

	public synchronized void removeConsumer(ImageConsumer ic) {
		consumers.remove(ic.hashCode() + "");
	}

	/**
	 * Left empty because every delivery already runs top-down, left to right.
	 */
	public void requestTopDownLeftRightResend(ImageConsumer ic) {
	}

	private void loadFromFile(ImageConsumer ic) {
		try {
			int x,y;
			// The buffer holds pixelCount*4 bytes, and the whole file is read into it before any
			// decoding starts.
			rawBytes = new byte[pixelCount * 4];
			// read image
			FileInputStream file = new FileInputStream(path);
			LittleEndianDataInput rawInput = new LittleEndianDataInput(file);

			try {
				rawInput.readFully(rawBytes);
			} finally {
				rawInput.close();
			}

			// loop through image

			x=0; y=0;
			int loc0 = 0;
			// pixels is reused as a one-row buffer of width ints, and each full row is sent with
			// setPixels at row y. With width 64, pixel 63 completes row 0. When pixelCount is not
			// a multiple of width, the trailing partial row is never sent.
			pixels = new int[width];
			int mx = width - 1;

			for (int pos0 = 0; pos0 < pixelCount; pos0++) {
				int color=((rawBytes[loc0+3] << 24) | ((rawBytes[loc0+2]&0xff) << 16) | ((rawBytes[loc0+1]&0xff) << 8) | (rawBytes[loc0]&0xff));
				pixels[x] = color; if (x==mx) { x=0; ic.setPixels(0,y, width, 1, colorModel, pixels, 0, width); y++; } else x++;
				loc0+=4;
			}
			rawBytes=null;

		} catch (Exception ex) {
			throw new IllegalArgumentException("InputStream is unreadable : " + ex.toString());
		}
	}

	private void loadFromMemory(ImageConsumer ic) {

		byte[] rawPixels = rawBytes;
		// Decoding starts at offset in the given array and steps 4 bytes per pixel, the same way
		// loadFromFile does.
		int rawOffset = offset;
		int x,y,mx;

		try {
			// decode pixel array

			pixels = new int[width];
			mx = width - 1;
			x=0; y=0;

			// for each pixel
			for (int pos0=0; pos0<pixelCount; pos0++) {
				int color=((rawPixels[rawOffset+3] << 24) | ((rawPixels[rawOffset+2]&0xff) << 16) | ((rawPixels[rawOffset+1]&0xff) << 8) | (rawPixels[rawOffset]&0xff));

				pixels[x] = color; if (x == mx) { x=0; ic.setPixels(0,y,width,1,colorModel,pixels,0,width); y++; } else x++;

				// next pixel
				rawOffset+=4;
			}
		} catch (Exception ex) {
			throw new IllegalArgumentException("InputStream is unreadable : " + ex.toString());
		}
	}

	// start producing pixels
	public void startProduction(ImageConsumer ic) {
		addConsumer(ic);
	}

	public final void waitForLoad() {
		// makes sure image is ready
		image = app.bluray.graphics.AppWindow.loadImage(this);
		// Polling happens only if the image has no known size yet. It checks every 100 ms with no
		// time limit, and ends when addConsumer sets complete or the height becomes known.
		if ( (image.getHeight(null) == -1) || (image.getWidth(null)==-1) ) {
			try {
				while (!complete) {
					if (!(image.getHeight(null) == -1)) break;
					Thread.sleep(100);
				}
			} catch (Exception ex) { }
		}
	}

	public synchronized boolean imageUpdate(Image img,
            						 int flags,
							         int x,
							         int y,
							         int w,
							         int h)	{
	     // done is sticky: once ALLBITS, ABORT or ERROR has been seen, it stays true, and
	     // notifyAll wakes any thread waiting on this object.
	     done=done||((flags & (ALLBITS|ABORT|ERROR)) != 0);

		if(done){
	       if((flags & (ERROR|ABORT)) != 0) {
	          System.err.println("Error loading image");
	       }
	       notifyAll();
	     }

	     // Returning false tells the image's producer that this observer wants no further updates.
	     return !done;
	}
}
