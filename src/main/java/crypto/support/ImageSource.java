package crypto.support;

import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayInputStream;
import javax.imageio.ImageIO;

/**
 * An image decoded for a PDF image XObject: its size, colour space and samples (8 bits each),
 * palette, alpha as soft-mask bytes, and the colour-key mask it is given.
 */
class ImageSource {
    private final byte[] data;
    private final ColorBox mask;
    private Content layout;
    private PdfReference encryption;

    private BufferedImage image;
    private ColorSpaceType colorSpaceType;
    private ColorSpace colorSpace;
    private Accumulator[] palette;
    private byte[] softMaskData;

    private ImageSource(byte[] data, ColorBox mask) {
        this.data = data;
        this.mask = mask;
    }

    static ImageSource create(PdfDocument document, byte[] data, ImageSettings settings, ColorBox mask) {
        return new ImageSource(data, mask);
    }

    void setLayout(Content layout) {
        this.layout = layout;
    }

    // Decoding waits until the image is written, so that bytes which are no image fail there,
    // where PdfImage falls back to a blank image.
    void setDocumentSettings(PdfReference encryption) throws Exception {
        this.encryption = encryption;
        image = ImageIO.read(new ByteArrayInputStream(data));
        if (image == null) {
            throw new IllegalArgumentException("The data is no PNG, JPEG or GIF image.");
        }
        ColorModel model = image.getColorModel();
        if (model instanceof IndexColorModel) {
            colorSpaceType = ColorSpaceType.INDEXED;
            palette = new Accumulator[((IndexColorModel) model).getMapSize()];
            for (int i = 0; i < palette.length; i++) {
                palette[i] = new Accumulator(model.getRed(i), model.getGreen(i), model.getBlue(i));
            }
        } else if (model.getColorSpace().getType() == java.awt.color.ColorSpace.TYPE_GRAY) {
            colorSpaceType = ColorSpaceType.GRAY;
        } else {
            colorSpaceType = ColorSpaceType.RGB;
        }
        MemoryStream samples = new MemoryStream();
        MemoryStream alpha = new MemoryStream();
        int max = (1 << model.getComponentSize(0)) - 1;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int argb = image.getRGB(x, y);
                if (colorSpaceType == ColorSpaceType.RGB) {
                    samples.writeByte((byte) (argb >> 16));
                    samples.writeByte((byte) (argb >> 8));
                    samples.writeByte((byte) argb);
                } else {
                    // A gray level scaled to 8 bits; palette components have 8 bits, so an index
                    // stays as it is.
                    samples.writeByte((byte) (image.getRaster().getSample(x, y, 0) * 255 / max));
                }
                alpha.writeByte((byte) (argb >>> 24));
            }
        }
        colorSpace = new ColorSpace(samples.toArray());
        softMaskData = model.hasAlpha() ? alpha.toArray() : null;
    }

    ColorBox getMask() {
        return mask;
    }

    Accumulator[] getPalette() {
        return palette;
    }

    byte[] getSoftMaskData() {
        return softMaskData;
    }

    BufferedImage getSize() {
        return image;
    }

    ColorSpace getColorSpace() {
        return colorSpace;
    }

    ColorSpaceType getColorSpaceType() {
        return colorSpaceType;
    }

    int getBitsPerComponent() {
        return 8;
    }
}
