/*
 * Encodes integers as two, three or four big-endian bytes and passes them, like raw bytes,
 * straight to the ByteStream at its current position.
 */
package crypto.support;

/**
 * Writes big-endian font data to a byte stream.
 */
public class FontOutput {
    private ByteStream stream;

    public FontOutput(ByteStream stream) {
        this.stream = stream;
    }

    public void writeBytes(byte[] bytes) throws Exception {
        stream.write(bytes, 0, bytes.length);
    }

    public void writeByte(byte value) throws Exception {
        stream.writeByte(value);
    }

    public void writeInt16(int value) throws Exception {
        writeBigEndian(value, 2);
    }

    public void writeInt24(int value) throws Exception {
        writeBigEndian(value, 3);
    }

    public void writeInt32(int value) throws Exception {
        writeBigEndian(value, 4);
    }

    private void writeBigEndian(int value, int size) throws Exception {
        byte[] bytes = new byte[size];
        // Fills from the last byte, shifting right each step, so bits above size bytes are
        // dropped: 0x12345 written as two bytes gives 23 45.
        for (int i = size - 1; i >= 0; i--, value >>= 8)
            bytes[i] = (byte) value;
        writeBytes(bytes);
    }
}
