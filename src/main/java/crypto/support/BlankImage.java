/*
 * Encodes a one-pixel RGB image as PNG bytes in memory. Each call builds new bytes, and any
 * ImageIO failure propagates to the caller.
 */
package crypto.support;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import javax.imageio.ImageIO;

class BlankImage {

    // A PNG of one white pixel.
    static byte[] createBlank() throws Exception {
        BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xFFFFFF);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        ImageIO.write(image, "png", output);
        return output.toByteArray();
    }
}
