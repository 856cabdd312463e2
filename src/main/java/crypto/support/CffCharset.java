package crypto.support;

/**
 * The charset table of a CFF font, copied raw. Format 0 lists one SID per glyph after .notdef,
 * formats 1 and 2 list ranges with a one- or two-byte count of further glyphs.
 */
class CffCharset {
    private byte[] data;

    private CffCharset() {
    }

    public static CffCharset read(CffReader reader, int glyphCount) throws Exception {
        CffCharset charset = new CffCharset();
        long startOffset = reader.getInput().getPosition();
        int format = reader.readCard8();
        int size = 1;
        if (format == 0) {
            size += 2 * (glyphCount - 1);
        } else if (format == 1 || format == 2) {
            for (int covered = 1; covered < glyphCount; ) {
                reader.readCard16();
                covered += 1 + (format == 1 ? reader.readCard8() : reader.readCard16() & 0xFFFF);
                size += format == 1 ? 3 : 4;
            }
        } else {
            throw new IllegalStateException("Unknown CFF charset format.");
        }

        reader.getInput().setPosition(startOffset);
        charset.data = reader.readBytes(size);
        return charset;
    }

    public int getSize() {
        return data.length;
    }

    public void write(CffWriter writer) throws Exception {
        writer.writeBytes(data);
    }
}
