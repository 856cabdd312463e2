/*
 * Collects bytes in memory and, when written, emits them as one stream object under this object's
 * id, its dictionary holding only the length.
 */
package crypto.support;

/**
 * A stream object of raw bytes.
 */
class PdfByteStream extends PdfObjectBase {
    private final MemoryStream data = new MemoryStream();

    PdfByteStream(PdfDocument document) {
        super(document);
    }

    void writeByte(byte value) throws Exception {
        data.writeByte(value);
    }

    @Override
    public void writeTo(PdfWriter writer) throws Exception {
        writer.beginObject(getId());
        writer.writeStream(data.toArray());
    }
}
