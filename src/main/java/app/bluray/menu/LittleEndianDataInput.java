/*
 * Wraps a stream in a DataInputStream and builds the 2-, 4- and 8-byte values itself from a small
 * scratch buffer. Single bytes, booleans, skips and readUTF go straight to the DataInputStream.
 * Bulk reads fill the caller's array completely or throw.
 */
package app.bluray.menu;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

// Reads multi-byte values in little-endian order.
public final class LittleEndianDataInput implements DataInput
{
    private DataInputStream dataStream;
    private InputStream rawStream;
    /**
     * Eight bytes, enough for readLong, the widest value; every multi-byte read reuses it.
     */
    private byte[] scratch;

    public LittleEndianDataInput( InputStream in )
    {
        rawStream = in;
        dataStream = new DataInputStream( in );
        scratch = new byte[8];
    }

    @Override
    public short readShort() throws IOException
    {
        readFully(scratch, 0, 2);
        // The high byte is left unmasked so its sign carries: bytes {0xFE, 0xFF} give -2.
        return (short) ( ( ( scratch[1] ) << 8 )
            | ( ( scratch[0] & 0xFF ) ) );
    }

    @Override
    public int readUnsignedShort() throws IOException
    {
        readFully(scratch, 0, 2);
        // Both bytes are masked, so {0xFE, 0xFF} give 65534.
        return ( ( ( scratch[1] & 0xFF ) << 8 )
            | ( ( scratch[0] & 0xFF ) ) );
    }

    @Override
    public char readChar() throws IOException
    {
        readFully(scratch, 0, 2);
        return (char) ( ( ( scratch[1] & 0xFF ) << 8 )
                 | ( scratch[0] & 0xFF ) );
    }

    @Override
    public int readInt() throws IOException
    {
        readFully(scratch, 0, 4);
        // Bytes {0x02, 0x01, 0x00, 0x00} give 258; only the top byte keeps its sign.
        return ( ( scratch[3] ) << 24 )
            | ( ( scratch[2] & 0xFF ) << 16 )
            | ( ( scratch[1] & 0xFF ) << 8 )
            | ( ( scratch[0] & 0xFF ) );
    }

    @Override
    public long readLong() throws IOException
    {
        readFully(scratch, 0, 8);
        return ( (long) ( scratch[7] ) << 56 )
             | ( (long) ( scratch[6] & 0xFF ) << 48 )
             | ( (long) ( scratch[5] & 0xFF ) << 40 )
             | ( (long) ( scratch[4] & 0xFF ) << 32 )
             | ( (long) ( scratch[3] & 0xFF ) << 24 )
             | ( (long) ( scratch[2] & 0xFF ) << 16 )
             | ( (long) ( scratch[1] & 0xFF ) << 8 )
             | ( (long) ( scratch[0] & 0xFF ) );
    }

    @Override
    public float readFloat() throws IOException
    {
        // Reinterprets the little-endian int bits as a float; no numeric conversion takes place.
        return Float.intBitsToFloat( readInt() );
    }

    @Override
    public double readDouble() throws IOException
    {
        return Double.longBitsToDouble( readLong() );
    }

    private int readRaw(byte[] b, int off, int len) throws IOException
    {
        return rawStream.read(b, off, len);
    }

    private int readBuffered(byte[] b, int off, int len) throws IOException
    {
        return dataStream.read(b, off, len);
    }

    @Override
    public void readFully(byte[] b) throws IOException
    {
        readFully( b, 0, b.length );
    }

    @Override
    public void readFully(byte[] data, int pos, int size) throws IOException
    {
        // Throws EOFException if the stream ends before size bytes have been read.
        dataStream.readFully(data, pos, size);
    }

    public void readChunk(byte[] data, int count) throws IOException
    {
        // Always writes from index 0, so count must not exceed the array length.
        dataStream.readFully(data, 0, count);
    }

    @Override
    public int skipBytes(int n) throws IOException
    {
        return dataStream.skipBytes( n );
    }

    @Override
    public boolean readBoolean() throws IOException
    {
        return dataStream.readBoolean();
    }

    @Override
    public byte readByte() throws IOException
    {
        return dataStream.readByte();
    }

    @Override
    public int readUnsignedByte() throws IOException
    {
        return dataStream.readUnsignedByte();
    }

    @Override
    public String readLine()
    {
        // Always returns null; no line reading is done.
        return null;
    }

    @Override
    public String readUTF() throws IOException
    {
        // Uses DataInputStream's own format, whose length prefix is big-endian, not the
        // little-endian order of the methods above.
        return dataStream.readUTF();
    }

    private static String readUtfFrom( DataInput in ) throws IOException
    {
        return DataInputStream.readUTF( in );
    }

    public void close() throws IOException
    {
        // Closing the DataInputStream also closes the wrapped stream.
        dataStream.close();
    }
}
