// Stand-in for the Blu-ray player: writes a sample disc with placeholder art.
package bdj.standin;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * Writes DISC/BDMV/JAR/00000/: firstplay.nbi and firstplay.png (206x32) and the menu archives
 * main.0.aca .. main.4.aca listed in disc-art.txt. Every image is a plain fill: buttons by their
 * _N, _S or _A suffix, blocks half-transparent dark, vignettes blue, the splash light grey.
 *
 * <p>An archive is a 32-byte header whose bytes 12-13 hold the big-endian entry count; then one
 * entry per image (4-byte offset in the file, 4-byte size, 4 unused bytes, type 13, name length,
 * name, 32 unused bytes); then the pixels, 4 bytes each in the order B, G, R, A.
 */
public final class DiscMaker {
    private static final int MAX_ARCHIVE = 5242880;
    private static final int SPLASH = 0xFFE8E8E0;
    private static final int NORMAL = 0xFF707880;
    private static final int SELECTED = 0xFFF0C020;
    private static final int ACTIVATED = 0xFF20B040;
    private static final int BLOCK = 0x80202028;
    private static final int VIGNETTE = 0xFF3050A0;

    private DiscMaker() {
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 1) {
            System.err.println("usage: DiscMaker DISC");
            System.exit(2);
        }
        System.setProperty("java.awt.headless", "true");
        File dir = new File(args[0], "BDMV" + File.separator + "JAR" + File.separator + "00000");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        write(new File(dir, "firstplay.nbi"), pixels(206, 32, SPLASH));
        BufferedImage png = new BufferedImage(206, 32, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 206; x++) {
                png.setRGB(x, y, SPLASH);
            }
        }
        ImageIO.write(png, "png", new File(dir, "firstplay.png"));

        ArrayList[] archives = readTable();
        for (int i = 0; i < archives.length; i++) {
            byte[] archive = archive(archives[i]);
            write(new File(dir, "main." + i + ".aca"), archive);
            System.out.println("[disc] main." + i + ".aca: " + archives[i].size() + " images, " + archive.length + " bytes");
        }
        System.out.println("[disc] written to " + dir);
    }

    /** The table's lines, one list of {width, height, name} per archive. */
    private static ArrayList[] readTable() throws IOException {
        InputStream in = DiscMaker.class.getResourceAsStream("disc-art.txt");
        if (in == null) {
            throw new IOException("disc-art.txt missing");
        }
        ArrayList lines = new ArrayList();
        int count = 0;
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split(" ", 4);
                Object[] image = {new Integer(f[0]), new Integer(f[1]), new Integer(f[2]), f[3]};
                lines.add(image);
                count = Math.max(count, ((Integer) image[0]).intValue() + 1);
            }
        } finally {
            reader.close();
        }
        ArrayList[] archives = new ArrayList[count];
        for (int i = 0; i < count; i++) {
            archives[i] = new ArrayList();
        }
        for (int i = 0; i < lines.size(); i++) {
            Object[] image = (Object[]) lines.get(i);
            archives[((Integer) image[0]).intValue()].add(image);
        }
        return archives;
    }

    private static byte[] archive(ArrayList images) throws IOException {
        int size = 32;
        for (int i = 0; i < images.size(); i++) {
            Object[] image = (Object[]) images.get(i);
            size += 14 + name(image).length + 32 + bytes(image);
        }
        if (size > MAX_ARCHIVE) {
            throw new IOException("archive of " + size + " bytes is over " + MAX_ARCHIVE);
        }
        byte[] out = new byte[size];
        out[12] = (byte) (images.size() >> 8);
        out[13] = (byte) images.size();
        int entry = 32;
        int data = 32;
        for (int i = 0; i < images.size(); i++) {
            data += 14 + name((Object[]) images.get(i)).length + 32;
        }
        for (int i = 0; i < images.size(); i++) {
            Object[] image = (Object[]) images.get(i);
            byte[] name = name(image);
            int width = ((Integer) image[1]).intValue();
            int height = ((Integer) image[2]).intValue();
            putInt(out, entry, data);
            putInt(out, entry + 4, bytes(image));
            out[entry + 12] = 13;
            out[entry + 13] = (byte) name.length;
            System.arraycopy(name, 0, out, entry + 14, name.length);
            entry += 14 + name.length + 32;
            byte[] pixels = pixels(width, height, fill((String) image[3]));
            System.arraycopy(pixels, 0, out, data, pixels.length);
            data += pixels.length;
        }
        return out;
    }

    private static int fill(String name) {
        String stem = name.endsWith(".nbi") ? name.substring(0, name.length() - 4) : name;
        if (stem.indexOf("Block") >= 0) {
            return BLOCK;
        }
        if (stem.toLowerCase().startsWith("vignette")) {
            return VIGNETTE;
        }
        if (stem.endsWith("_S")) {
            return SELECTED;
        }
        if (stem.endsWith("_A")) {
            return ACTIVATED;
        }
        return NORMAL;
    }

    private static byte[] name(Object[] image) throws IOException {
        return ((String) image[3]).getBytes("UTF-8");
    }

    private static int bytes(Object[] image) {
        return ((Integer) image[1]).intValue() * ((Integer) image[2]).intValue() * 4;
    }

    private static byte[] pixels(int width, int height, int argb) {
        byte[] out = new byte[width * height * 4];
        for (int i = 0; i < out.length; i += 4) {
            out[i] = (byte) argb;
            out[i + 1] = (byte) (argb >> 8);
            out[i + 2] = (byte) (argb >> 16);
            out[i + 3] = (byte) (argb >> 24);
        }
        return out;
    }

    private static void putInt(byte[] out, int at, int value) {
        out[at] = (byte) (value >> 24);
        out[at + 1] = (byte) (value >> 16);
        out[at + 2] = (byte) (value >> 8);
        out[at + 3] = (byte) value;
    }

    private static void write(File file, byte[] bytes) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }
}
