package crypto.support;

class CffDataBlock {

    private byte[] data;

    private CffDataBlock() {
    }

    public static CffDataBlock read(CffReader reader) throws Exception {
        CffDataBlock block = new CffDataBlock();

        reader.readCard8();
        reader.readCard8();
        short hdrSize = reader.readCard8();
        reader.readOffSize();

        // Step back over the four fields just read so the whole header is copied.
        reader.getInput().setPosition(reader.getInput().getPosition() - 4L);
        block.data = reader.readBytes(hdrSize);

        return block;
    }

    public void write(CffWriter writer) throws Exception {
        writer.writeBytes(data);
    }

    public int getSize() {
        return data.length;
    }
}
