package crypto.support;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;
import org.junit.Test;

public class PdfImageTest {
    private final PdfDocument document = new PdfDocument();

    private String write(byte[] data, ColorBox mask) throws Exception {
        MemoryStream output = new MemoryStream();
        new PdfImage(document, data, null, mask).writeTo(new PdfWriter(output));
        return new String(output.toArray(), StandardCharsets.ISO_8859_1);
    }

    private static byte[] png(BufferedImage image, int... argb) throws Exception {
        for (int x = 0; x < argb.length; x++) {
            image.setRGB(x, 0, argb[x]);
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        ImageIO.write(image, "png", output);
        return output.toByteArray();
    }

    @Test
    public void writesRgbSamples() throws Exception {
        byte[] data = png(new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB), 0xFF0000, 0x0000FF);
        assertEquals("1 0 obj\n<<\n/Type /XObject\n/Subtype /Image\n/Width 2\n/Height 1\n"
                + "/ColorSpace /DeviceRGB\n/BitsPerComponent 8\n/Length 6\n>>\nstream\n"
                + "\u00ff\0\0\0\0\u00ff\nendstream\nendobj\n", write(data, null));
    }

    @Test
    public void writesPaletteObject() throws Exception {
        IndexColorModel model = new IndexColorModel(1, 2, new byte[]{0, 1}, new byte[]{2, 3}, new byte[]{4, 5});
        String pdf = write(png(new BufferedImage(2, 1, BufferedImage.TYPE_BYTE_BINARY, model), 0x010305, 0x000204), null);
        assertTrue(pdf, pdf.contains("/ColorSpace [/Indexed/DeviceRGB 1 2 0 R]\n"));
        assertTrue(pdf, pdf.contains("stream\n\u0001\0\nendstream"));
        assertTrue(pdf, pdf.endsWith("2 0 obj\n<<\n/Length 6\n>>\nstream\n\0\2\4\1\3\5\nendstream\nendobj\n"));
    }

    @Test
    public void writesAlphaAsSoftMask() throws Exception {
        String pdf = write(png(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), 0x80FF0000), null);
        assertTrue(pdf, pdf.contains("/SMask 2 0 R\n/Length 3\n>>\nstream\n\u00ff\0\0\n"));
        assertTrue(pdf, pdf.contains("2 0 obj\n<<\n/Type /XObject\n/Subtype /Image\n/Width 1\n/Height 1\n"
                + "/ColorSpace /DeviceGray\n/BitsPerComponent 8\n/Length 1\n>>\nstream\n\u0080\n"));
    }

    @Test
    public void writesBlankImageWithMaskForBytesThatAreNoImage() throws Exception {
        String pdf = write("no image".getBytes(), new ColorBox(new Accumulator(250, 20, 30), 10));
        assertEquals("[2: Unsupported image format.]", document.getLog().toString());
        assertTrue(pdf, pdf.contains("/Width 1\n/Height 1\n/Mask [240 255 10 30 20 40]\n"
                + "/ColorSpace /DeviceRGB\n/BitsPerComponent 8\n/Length 3\n>>\nstream\n\u00ff\u00ff\u00ff\n"));
    }
}
