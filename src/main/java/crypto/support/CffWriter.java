/*
 * Writes CFF field types to a FontOutput: raw bytes, 16-bit values, an OffSize byte and offset
 * arrays of a chosen width.
 */
package crypto.support;

class CffWriter {
    private FontOutput out;

    public CffWriter(FontOutput stream) {
        this.out = stream;
    }

    public void writeBytes(byte[] value) throws Exception {
        out.writeBytes(value);
    }

    /**
     * Only the low 16 bits are passed on, so values outside the short range wrap.
     */
    public void writeShort(int value) throws Exception {
        out.writeInt16(value & 0xFFFF);
    }

    /**
     * Accepts 0 through 4. Any other value throws before a byte is written.
     */
    public void writeOffSize(final short offSize) throws Exception {
        if ((offSize < 0) || (offSize > 4))
            throw new IllegalStateException("Invalid offset.");

        out.writeByte((byte) offSize);
    }

    /**
     * Each offset is written in offSize bytes. For width 1 only the low byte is kept, and an
     * unmatched width writes nothing.
     */
    public void writeOffsets(int[] offsets, short offSize) throws Exception {
        for (int offset : offsets) {
            switch (offSize) {
                case 1:
                    out.writeByte((byte) offset);
                    break;
                case 2:
                    out.writeInt16(offset);
                    break;
                case 3:
                    out.writeInt24(offset);
                    break;
                case 4:
                    out.writeInt32(offset);
                    break;
            }
        }
    }
}
