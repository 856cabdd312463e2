/*
 * Wraps per-pixel alpha bytes as an image XObject; PdfXObject writes the object header and these
 * bytes as its stream, and writeAttributes fills in the dictionary.
 */
package crypto.support;

/**
 * The /SMask image of an image's alpha: one gray byte per pixel.
 */
class SoftMask extends PdfXObject {
    private final ColorSpace alpha;
    private final int width;
    private final int height;

    SoftMask(PdfDocument document, byte[] alpha, int width, int height) {
        // Registers the mask as an XObject resource; alpha should hold width × height bytes to
        // match the one 8-bit gray sample per pixel the dictionary declares.
        super(document);
        this.alpha = new ColorSpace(alpha);
        this.width = width;
        this.height = height;
    }

    @Override
    ColorSpace getColorSpace() {
        return alpha;
    }

    @Override
    void writeAttributes(PdfWriter writer) throws Exception {
        writer.writeEntry("/Type", "/XObject");
        writer.writeEntry("/Subtype", "/Image");
        writer.writeIntEntry("/Width", width);
        writer.writeIntEntry("/Height", height);
        writer.writeEntry("/ColorSpace", ColorSpaceType.GRAY.getFullName());
        writer.writeIntEntry("/BitsPerComponent", 8);
    }
}
