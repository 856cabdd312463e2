/*
 * Writes an image XObject whose pixel data, size, colour space and mask come from an ImageSource.
 * Writing first builds any palette stream and soft mask the image needs, then the image object
 * itself, then those dependent objects. If any step throws, the image is replaced by a blank one
 * that keeps the original colour-key mask, and writing runs once more; a second failure
 * propagates.
 */
package crypto.support;

class PdfImage extends PdfXObject {

    private ImageSource image;

    private SoftMask softMask;
    private PdfByteStream palette;
    /**
     * Entry count of the last palette written; the indexed colour space derives its highest index
     * from it.
     */
    private int paletteLength;

    PdfImage(PdfDocument document, byte[] imageData, ImageSettings settings, ColorBox mask) throws Exception {
        super(document);
        image = ImageSource.create(document, imageData, settings, mask);
    }

    public void setLayout(Content layout) {
        image.setLayout(layout);
    }

    @Override
    public void writeTo(PdfWriter writer) throws Exception {
        try {
            writeImage(writer);
        } catch (Exception e) {
            document.log(2, "Unsupported image format.");
            // The blank image gets null settings, and the stale palette and soft mask are cleared
            // so the retry cannot reference objects from the failed attempt.
            image = ImageSource.create(document, BlankImage.createBlank(), null, image.getMask());
            palette = null;
            softMask = null;
            writeImage(writer);
        }
    }

    private void writeImage(PdfWriter writer) throws Exception {
        image.setDocumentSettings(getEncryptionOptions());
        // The palette and soft mask are built before the image object is written because
        // writeAttributes reads these fields to emit /ColorSpace and /SMask.
        if (image.getPalette() != null && image.getPalette().length > 0) {
            writePalette(image.getPalette());
        }
        if (image.getSoftMaskData() != null && image.getSoftMaskData().length > 0) {
            softMask = new SoftMask(document, image.getSoftMaskData(), image.getSize().getWidth(), image.getSize().getHeight());
        }
        super.writeTo(writer);

        // The fields are reset after writing, so each writeImage call rebuilds its own dependent
        // objects.
        if (palette != null) {
            palette.writeTo(writer);
            palette = null;
        }

        if (softMask != null) {
            softMask.writeTo(writer);
            softMask = null;
        }
    }

    private void writePalette(Accumulator[] palette) throws Exception {
        ArrayChecks.validate(palette);
        this.palette = new PdfByteStream(document);
        paletteLength = palette.length;
        // Each palette entry becomes three bytes in R, G, B order; the casts keep only the low 8
        // bits of each component.
        for (int i = 0; i < paletteLength; i++) {
            this.palette.writeByte((byte) palette[i].getRed());
            this.palette.writeByte((byte) palette[i].getGreen());
            this.palette.writeByte((byte) palette[i].getBlue());
        }
    }

    @Override
    ColorSpace getColorSpace() {
        return image.getColorSpace();
    }

    @Override
    void writeAttributes(PdfWriter writer) throws Exception {
        writer.writeEntry("/Type", "/XObject");
        writer.writeEntry("/Subtype", "/Image");
        writer.writeIntEntry("/Width", image.getSize().getWidth());
        writer.writeIntEntry("/Height", image.getSize().getHeight());
        if (image.getMask() != null) {
            // Colour-key mask ranges, given as a minimum and maximum for each component in turn.
            writer.writeArray("/Mask", new int[]{
                    image.getMask().getLower().getRed(), image.getMask().getUpper().getRed(),
                    image.getMask().getLower().getGreen(), image.getMask().getUpper().getGreen(),
                    image.getMask().getLower().getBlue(), image.getMask().getUpper().getBlue()
            });
        }
        if (image.getColorSpaceType() == ColorSpaceType.INDEXED) {
            // For an indexed image the array names the base space DeviceRGB, the highest palette
            // index (16 entries give 15) and the palette stream reference.
            writer.writeEntry("/ColorSpace", CharRepeater.format("[{0}/DeviceRGB {1} {2}]", image.getColorSpaceType().getFullName(), paletteLength - 1, palette.getReference()));
        } else {
            writer.writeEntry("/ColorSpace", image.getColorSpaceType().getFullName());
        }
        writer.writeIntEntry("/BitsPerComponent", image.getBitsPerComponent());

        if (softMask != null) {
            writer.writeEntry("/SMask", softMask.getReference());
        }
    }

}
