/*
 * Decodes big-endian integers of one to four bytes from a ByteStream, each read taking exactly its
 * bytes from the stream's current position through readBytes.
 */
package crypto.support;

/**
 * Reads big-endian font data at the current position of a byte stream.
 */
public class FontInput {
    private ByteStream stream;

    public FontInput(ByteStream stream) {
        this.stream = stream;
    }

    public ByteStream getStream() {
        return stream;
    }

    public byte[] readBytes(int length) throws Exception {
        byte[] bytes = new byte[length];
        // Loops because a read may return fewer bytes than asked; a read of zero bytes is taken as
        // the end of the data.
        for (int done = 0; done < length; ) {
            int read = stream.read(bytes, done, length - done);
            if (read == 0)
                throw new IllegalStateException("Unexpected end of font data.");
            done += read;
        }
        return bytes;
    }

    public short readUInt8() throws Exception {
        return (short) readBigEndian(1);
    }

    public short readInt16() throws Exception {
        // The cast makes this signed: bytes FF FE give -2.
        return (short) readBigEndian(2);
    }

    public int readUInt24() throws Exception {
        return readBigEndian(3);
    }

    public int readInt32() throws Exception {
        return readBigEndian(4);
    }

    private int readBigEndian(int size) throws Exception {
        int value = 0;
        // Masking keeps bytes above 7F positive before they are shifted in: 01 02 gives 258.
        for (byte b : readBytes(size))
            value = (value << 8) | (b & 0xFF);
        return value;
    }
}
