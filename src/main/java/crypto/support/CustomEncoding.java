package crypto.support;

/**
 * Copies a custom CFF encoding as raw bytes so it can be written back unchanged. read first parses
 * just enough to work out the length: the format byte, the count for format 0 or 1, and the
 * optional supplement count. It then seeks back to the start and reads that many bytes.
 */
class CustomEncoding extends Encoding {
    private byte[] data;

    private CustomEncoding() {
    }

    @Override
    public int getSize() {
        return data.length;
    }

    /**
     * Returns its argument unchanged.
     */
    @Override
    public int getCode(int code) {
        return code;
    }

    @Override
    public void write(CffWriter writer) throws Exception {
        writer.writeBytes(data);
    }

    public static CustomEncoding read(CffReader reader) throws Exception {
        CustomEncoding customEncoding = new CustomEncoding();
        long offset = reader.getInput().getPosition();
        int size = readEncodingSize(reader);
        // The size pass moves the stream, so it is rewound to copy the block from its first byte.
        reader.getInput().setPosition(offset);
        customEncoding.data = reader.readBytes(size);
        return customEncoding;
    }

    private static int readEncodingSize(CffReader reader) throws Exception {
        long offset = reader.getInput().getPosition();
        short b = reader.readCard8();

        // The low 7 bits give the format, and the high bit says whether a supplement table
        // follows.
        int format = b & 0x7F;
        boolean supplements = (b & 0x80) != 0;

        int size = encodingSize(reader, format);

        if (supplements) {
            // Seeks to just past the base encoding, where the supplement count byte is.
            reader.getInput().setPosition(offset + size);
            size += supplementsSize(reader);
        }

        return size;

    }

    private static int encodingSize(CffReader reader, int format) throws Exception {
        switch (format) {
            case 0:
                return format0Size(reader);
            case 1:
                return format1Size(reader);
            default:
                throw new IllegalStateException("Unknown CFF encoding format.");
        }

    }

    private static int format0Size(CffReader reader) throws Exception {
        // One format byte, one count byte, then one code per glyph. For example, 5 codes give 7
        // bytes.
        return 1 + 1 + reader.readCard8();
    }

    private static int format1Size(CffReader reader) throws Exception {
        // Format 1 stores 2-byte ranges, so 3 ranges give 1 + 1 + 6 = 8 bytes.
        return 1 + 1 + (2 * reader.readCard8());
    }

    private static int supplementsSize(CffReader reader) throws Exception {
        // One count byte followed by 3 bytes per supplement.
        return 1 + (3 * reader.readCard8());
    }
}
