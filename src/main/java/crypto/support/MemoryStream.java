/*
 * Keeps written bytes in an array that grows as needed, with one position shared by reads and
 * writes and a length marking the furthest byte written.
 */
package crypto.support;

import java.util.Arrays;

/**
 * A growable in-memory byte stream.
 */
public class MemoryStream extends ByteStream {
    private byte[] buffer;
    private int length;
    private int position;

    public MemoryStream() {
        buffer = new byte[256];
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        if (position < 0 || position > Integer.MAX_VALUE)
            throw new IllegalArgumentException("Position out of range: " + position);
        this.position = (int) position;
    }

    public long getLength() {
        return length;
    }

    public int read(byte[] bytes, int offset, int count) {
        // Reads stop at length, so at or past it zero bytes are read.
        int n = Math.max(0, Math.min(count, length - position));
        System.arraycopy(buffer, position, bytes, offset, n);
        position += n;
        return n;
    }

    public void write(byte[] bytes, int offset, int count) {
        int end = position + count;
        if (end > buffer.length)
            buffer = Arrays.copyOf(buffer, Math.max(end, buffer.length * 2));
        System.arraycopy(bytes, offset, buffer, position, count);
        position = end;
        // Overwriting earlier bytes leaves the length unchanged.
        length = Math.max(length, end);
    }

    public byte[] toArray() {
        return Arrays.copyOf(buffer, length);
    }
}
