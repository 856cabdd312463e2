package crypto.support;

/**
 * A seekable stream of bytes. Seek origins: 0 from the start, 1 from the current position,
 * 2 from the end; a seek stops at the end of the data. read returns 0 and readByte -1 at the end
 * of the data.
 */
public abstract class ByteStream {

    public abstract long getPosition() throws Exception;

    public abstract void setPosition(long position) throws Exception;

    public abstract long getLength() throws Exception;

    public long seek(long offset, int origin) throws Exception {
        long base = origin == 0 ? 0 : origin == 1 ? getPosition() : getLength();
        setPosition(Math.min(base + offset, getLength()));
        return getPosition();
    }

    public abstract int read(byte[] buffer, int offset, int count) throws Exception;

    public int readByte() throws Exception {
        byte[] one = new byte[1];
        return read(one, 0, 1) == 0 ? -1 : one[0] & 0xFF;
    }

    public abstract void write(byte[] buffer, int offset, int count) throws Exception;

    public void writeByte(byte value) throws Exception {
        write(new byte[] { value }, 0, 1);
    }

    public void flush() throws Exception {
    }

    public void close() throws Exception {
    }
}
