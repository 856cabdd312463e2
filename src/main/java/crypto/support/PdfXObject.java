package crypto.support;

/**
 * An XObject: a stream object whose dictionary the subclass writes and whose stream holds the
 * samples of its colour space.
 */
abstract class PdfXObject extends PdfObjectBase {

    PdfXObject(PdfDocument document) {
        super(document);
        document.getResourceCounts().increment(getResourceType());
    }

    @Override
    int getResourceType() {
        return ResourcePrefixes.XOBJECT;
    }

    @Override
    public void writeTo(PdfWriter writer) throws Exception {
        writer.beginObject(getId());
        writeAttributes(writer);
        writer.writeStream(getColorSpace().getSamples());
    }

    PdfReference getEncryptionOptions() {
        return getObjectReference();
    }

    abstract ColorSpace getColorSpace();

    abstract void writeAttributes(PdfWriter writer) throws Exception;
}
