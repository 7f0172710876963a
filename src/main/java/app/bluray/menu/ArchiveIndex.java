/*
 * Loads a binary index file into a fixed byte buffer and parses it into two maps: message entries
 * keyed by name and string values keyed by name. Each load fills data, reads the entry count from
 * the header, then walks fixed-layout records from offset 32, advancing position as it goes.
 * Entries from every load accumulate in the same maps, and a later name overwrites an earlier one.
 * Numbered main index files are read in turn, one per loadMainIndex call.
 */
package app.bluray.menu;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

public final class ArchiveIndex {
    public byte[] data;
    private HashMap entries;
    private final String basePath;
    private final String mainPrefix;
    private int fileCounter;
    private int position;
    private int chunkCount;
    private int dataOffset;
    private byte entryType;
    private int nameLength;
    private int dataSize;
    private String entryName;
    private HashMap stringValues;
    private Integer cachedId;

    /**
     * The buffer size n bounds every file this instance can read; a longer file makes the load
     * fail.
     */
    public ArchiveIndex(final int n) {
        data = null;
        entries = new HashMap();
        basePath = MainMenuLoader.jarDirectory;
        // Prefix for the numbered index files; the counter and ".aca" complete it.
        mainPrefix = new StringBuffer().append(basePath).append(File.separator).append("main.").toString();
        fileCounter = 0;
        stringValues = new HashMap();
        data = new byte[n];
    }

    private static int readInt32(final byte[] array) {
        return readBigEndian(array, 0, 4);
    }

    /**
     * Big-endian: byte i is shifted by (length-1-i)*8, since minus binds tighter than the shift. Bytes
     * {0x00, 0x00, 0x01, 0x02} give 258. This order is the opposite of LittleEndianDataInput.
     */
    private static int readBigEndian(final byte[] array, final int offset, final int length) {
        int value = 0;
        for (int i = 0; i < length; ++i) {
            value += (array[i + offset] & 0xFF) << (length - 1 - i << 3);
        }
        return value;
    }

    public final Message getEntry(final String s) {
        final Object value;
        if ((value = entries.get(s)) == null) {
            // A name that was never loaded yields a fresh Message that is not stored, so two
            // misses give two distinct objects.
            return new Message(this, s);
        }
        return (Message)value;
    }

    public final boolean loadMainIndex(final AppController appController) {
        // Records start at offset 32; readHeader reads the header fields before that point at
        // fixed offsets.
        this.position = 32;
        this.chunkCount = 0;
        this.dataOffset = -1;
        this.entryType = 0;
        this.nameLength = -1;
        this.entryName = null;
        // The counter advances even when the read fails, so successive calls read main.0.aca,
        // main.1.aca and so on and never retry a file.
        final String path = mainPrefix + fileCounter + ".aca";
        ++fileCounter;
        LittleEndianDataInput littleEndianDataInput = null;
        read: {
            try {
                final File file = new File(path);
                // The length goes through a string, so a file length outside int range throws
                // NumberFormatException and the method returns false. A missing file reports
                // length 0 and then fails when the stream opens.
                final String string2 = new StringBuffer().append(file.length()).append("").toString();
                final int n = Integer.parseInt(string2);
                final FileInputStream in = new FileInputStream(path);
                (littleEndianDataInput = new LittleEndianDataInput(in)).readChunk(this.data, n);
            }
            catch (Exception ex) {
                // On failure the stream is closed if it was opened, nothing is parsed, and the
                // method returns false.
                if (littleEndianDataInput == null) {
                    return false;
                }
                try {
                    littleEndianDataInput.close();
                }
                catch (Exception ex2) {}
                return false;
            }
            catch (Throwable t) {
                // Errors that are not Exceptions still close the stream, then propagate.
                if (littleEndianDataInput != null) {
                    try {
                        littleEndianDataInput.close();
                    }
                    catch (Exception ex3) {}
                }
                throw t;
            }
            try {
                littleEndianDataInput.close();
            }
            catch (Exception ex4) {}
        }
        // Parsing runs only after a complete read; entries from earlier loads stay in the maps.
        this.readHeader();
        for (int i = 0; i < this.chunkCount; ++i) {
            this.readEntry();
        }
        return true;
    }

    private boolean loadFileWithContext(final String s, final AppController appController, final int n) {
        // Unlike loadMainIndex, this resets only position and chunkCount and leaves the file
        // counter untouched.
        this.position = 32;
        this.chunkCount = 0;
        LittleEndianDataInput littleEndianDataInput = null;
        read: {
            try {
                // readFully(data) demands the whole buffer, so a file shorter than data ends in an
                // end-of-file error and the method returns false.
                final FileInputStream in = new FileInputStream(s);
                (littleEndianDataInput = new LittleEndianDataInput(in)).readFully(this.data);
            }
            catch (Exception ex) {
                if (littleEndianDataInput == null) {
                    return false;
                }
                try {
                    littleEndianDataInput.close();
                }
                catch (Exception ex2) {}
                return false;
            }
            catch (Throwable t) {
                if (littleEndianDataInput != null) {
                    try {
                        littleEndianDataInput.close();
                    }
                    catch (Exception ex3) {}
                }
                throw t;
            }
            try {
                littleEndianDataInput.close();
            }
            catch (Exception ex4) {}
        }
        this.readHeader();
        for (int i = 0; i < this.chunkCount; ++i) {
            this.readEntry();
        }
        return true;
    }

    public final String getString(final String s) {
        // Null when no string entry had this name.
        return (String)stringValues.get(s);
    }

    // Entry type 13 marks a message entry; other entries hold string data.
    private boolean readEntry() {
        // Record layout: 4-byte offset, 4-byte size, 4 skipped bytes, 1 type byte, 1 name-length
        // byte, the name, then 32 skipped bytes. A record with a 5-byte name therefore spans 51
        // bytes.
        this.dataOffset = readBigEndian(data, this.position, 4);
        position += 4;
        this.dataSize = readBigEndian(data, this.position, 4);
        // Skips the size field and the 4 bytes after it.
        this.position += 8;
        this.entryType = data[this.position];
        ++this.position;
        // The name length is one unsigned byte, 0 to 255.
        this.nameLength = readBigEndian(data, this.position, 1);
        ++this.position;
        // Name bytes are decoded with the platform default charset.
        this.entryName = new String(data, this.position, this.nameLength);
        this.position += this.nameLength;
        this.position += 32;
        if (this.entryType == 13) {
            final Message message;
            (message = new Message(this)).count = this.dataOffset;
            // For a message, the offset field is kept as its count rather than used to slice data.
            message.label = this.entryName;
            entries.put(this.entryName, message);
        } else {
            // String data is sliced from data by offset and size, so both must lie within the
            // loaded bytes.
            stringValues.put(this.entryName, new String(data, this.dataOffset, this.dataSize));
        }
        return true;
    }

    private boolean readHeader() {
        // The entry count is a 2-byte big-endian value at offset 12, from 0 to 65535.
        chunkCount = readBigEndian(data, 12, 2);
        return true;
    }

    private void loadBytes(final String s) {
        // Fills the whole buffer without parsing. Failures are swallowed, so data may be only
        // partly filled.
        LittleEndianDataInput littleEndianDataInput = null;
        read: {
            try {
                final FileInputStream in = new FileInputStream(s);
                (littleEndianDataInput = new LittleEndianDataInput(in)).readFully(data);
            }
            catch (Exception ex) {
                if (littleEndianDataInput != null) {
                    try {
                        littleEndianDataInput.close();
                    }
                    catch (Exception ex2) {
                        break read;
                    }
                }
                break read;
            }
            catch (Throwable t) {
                if (littleEndianDataInput != null) {
                    try {
                        littleEndianDataInput.close();
                    }
                    catch (Exception ex3) {}
                }
                throw t;
            }
            try {
                littleEndianDataInput.close();
            }
            catch (Exception ex4) {}
        }
    }

    private void loadBytesSized(final String s) {
        // Reads exactly the file's length into the start of data without parsing; failures are
        // swallowed.
        LittleEndianDataInput littleEndianDataInput = null;
        read: {
            try {
                final File file = new File(s);
                final String string = new StringBuffer().append(file.length()).append("").toString();
                final int n = Integer.parseInt(string);
                final FileInputStream in = new FileInputStream(s);
                (littleEndianDataInput = new LittleEndianDataInput(in)).readChunk(data, n);
            }
            catch (Exception ex) {
                if (littleEndianDataInput == null) {
                    break read;
                }
                try {
                    littleEndianDataInput.close();
                }
                catch (Exception ex2) {}
                break read;
            }
            catch (Throwable t) {
                if (littleEndianDataInput != null) {
                    try {
                        littleEndianDataInput.close();
                    }
                    catch (Exception ex3) {}
                }
                throw t;
            }
            try {
                littleEndianDataInput.close();
            }
            catch (Exception ex4) {}
        }
    }
}
