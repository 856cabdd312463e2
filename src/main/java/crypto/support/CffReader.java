/*
 * Wraps a FontInput and reads CFF field types: bytes, Card8, Card16, OffSize and offset arrays.
 * The stream position at construction is taken as the start of the CFF data, so seekRelative
 * treats every offset as relative to that point.
 */
package crypto.support;

class CffReader {
    private FontInput stream;
    private long startOffset;

    public CffReader(FontInput inputStream) throws Exception {
        stream = inputStream;
        startOffset = inputStream.getStream().getPosition();
    }

    public byte[] readBytes(int length) throws Exception {
        return stream.readBytes(length);
    }

    public short readCard8() throws Exception {
        return stream.readUInt8();
    }

    public int readCard16() throws Exception {
        // Returns readInt16 as it is. Callers that need an unsigned count mask the result with
        // 0xFFFF.
        return stream.readInt16();
    }

    public short readOffSize() throws Exception {
        return stream.readUInt8();
    }

    /**
     * An offSize outside 1..4 matches no case, so the entries stay 0.
     */
    public int[] readOffsets(short offSize, int length) throws Exception {
        int[] offsets = new int[length];
        for (int i = 0; i < length; i++) {
            switch (offSize) {
                case 1:
                    offsets[i] = stream.readUInt8();
                    break;
                case 2:
                    offsets[i] = stream.readInt16() & 0xFFFF;
                    break;
                case 3:
                    offsets[i] = stream.readUInt24();
                    break;
                case 4:
                    // The 32-bit read is masked to unsigned and then cast back to int, so values
                    // above Integer.MAX_VALUE come out negative.
                    offsets[i] = (int) (stream.readInt32() & 0xFFFFFFFFL);
                    break;
            }
        }

        return offsets;
    }

    public CffIndex readIndex() throws Exception {
        return CffIndex.read(this);
    }

    public void seekRelative(int offset) throws Exception {
        stream.getStream().setPosition(startOffset + offset);
    }

    public ByteStream getInput() throws Exception {
        return stream.getStream();
    }
}
