package crypto.support;

/**
 * Keeps an FDSelect table as raw bytes. read works out the table's length from its format, rewinds
 * and copies the whole table, including the format byte, so write can emit it unchanged. Format 0
 * is sized by glyph count and format 3 by its range count. Any other format throws.
 */
class FdSelect {
    private byte[] data;

    private FdSelect() {
    }

    public int getSize() {
        return data.length;
    }

    public static FdSelect read(CffReader reader, int glyphCount) throws Exception {
        FdSelect select = new FdSelect();

        // The start position is saved because sizing reads the format byte and, for format 3, the
        // range count.
        long startOffset = reader.getInput().getPosition();
        int size;

        switch (reader.readCard8()) {
            case 0:
                size = format0Size(glyphCount);
                break;
            case 3:
                size = format3Size(reader);
                break;
            default:
                throw new IllegalStateException("Unknown CFF FDSelect format.");
        }

        reader.getInput().setPosition(startOffset);
        select.data = reader.readBytes(size);
        return select;
    }

    private static int format0Size(int count) {
        // One format byte plus one FD index byte per glyph. For example, 10 glyphs give 11 bytes.
        return count + 1;
    }

    private static int format3Size(CffReader reader) throws Exception {
        int count = reader.readCard16() & 0xFFFF;
        int rangeSize = 3 * count;
        int sentinelSize = 2;
        // One format byte, a 2-byte range count, 3 bytes per range and a 2-byte sentinel. For
        // example, 2 ranges give 3 + 6 + 2 = 11 bytes.
        return 3 + rangeSize + sentinelSize;
    }

    public void write(CffWriter writer) throws Exception {
        writer.writeBytes(data);
    }
}
