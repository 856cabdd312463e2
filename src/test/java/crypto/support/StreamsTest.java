/*
 * Exercises the stream helpers: a charset encoder that swaps unencodable characters for
 * replacement bytes, input and output adapters over MemoryStream with the copier between them, and
 * Platform's version, path and number-formatting helpers.
 */
package crypto.support;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import org.junit.Test;

public class StreamsTest {

    @Test
    public void encoderWritesReplacementsEvenWhenLargerThanTheBuffer() throws Exception {
        // Replaces an unencodable character with a decimal character reference built from its
        // code.
        ByteEncoder entity = (owner, chars) -> ("&#" + (int) chars[0] + ";").getBytes(US_ASCII);
        // The first output buffer holds 4 bytes; each replacement is larger and the last ends the input.
        BufferedCharsetEncoder encoder = new BufferedCharsetEncoder(US_ASCII.newEncoder(), entity);
        ByteBuffer out = encoder.encode(CharBuffer.wrap("a\u00e9b\u20ac"));
        // é is 233 and € is 8364; neither is in US-ASCII, so both come out as references while a
        // and b pass through.
        assertEquals("a&#233;b&#8364;", US_ASCII.decode(out).toString());
    }

    @Test
    public void javaStreamsOverMemoryStream() throws Exception {
        byte[] data = new byte[10000];
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) i;
        MemoryStream memory = new MemoryStream();
        // Copies 9998 bytes; the array write and the single-byte write then add the last two,
        // giving all 10000.
        StreamCopier.copy(new ByteArrayInputStream(data, 0, 9998), memory);
        WrappedOutputStream out = new WrappedOutputStream(memory);
        out.write(data, 9998, 1);
        out.write(data[9999]);
        assertArrayEquals(data, memory.toArray());

        // Writing left the position at the end, so it must be reset before reading.
        memory.setPosition(0);
        WrappedInputStream in = new WrappedInputStream(memory);
        assertEquals(0, in.read());
        // After one read and a skip of 3, the position is 4, which leaves 9996 bytes.
        assertEquals(3, in.skip(3));
        assertEquals(9996, in.available());
        assertEquals(4, in.read());
        // After reading byte 4, 9995 bytes remain; at the end, read gives -1 and skip gives 0.
        assertEquals(9995, in.readAllBytes().length);
        assertEquals(-1, in.read());
        assertEquals(0, in.skip(100));

        // readAllBytes left the position at the end, so it is reset again before the second copy.
        memory.setPosition(0);
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        StreamCopier.copy(memory, copy);
        assertArrayEquals(data, copy.toByteArray());
    }

    @Test
    public void platformVersionsPathsAndPadding() {
        String version = System.getProperty("java.version");
        try {
            System.setProperty("java.version", "1.3.1_02");
            assertTrue(Platform.isJavaVersionBefore("1.4"));
            System.setProperty("java.version", "17.0.2");
            assertFalse(Platform.isJavaVersionBefore("1.4"));
            // The comparison must be numeric per part: as strings, "17" would sort before "9".
            assertFalse(Platform.isJavaVersionBefore("9"));
            // The first parts tie at 17, and 0 is less than 1 in the second part.
            assertTrue(Platform.isJavaVersionBefore("17.1"));
        } finally {
            // Restored in finally so later tests see the real version even if an assertion fails.
            System.setProperty("java.version", version);
        }
        for (String path : new String[] { "C:\\x", "c:/x", "\\\\host\\share", "file:/x" })
            assertTrue(path, Platform.isAbsolutePath(path));
        // "C:x" names a drive but no root, so it counts as relative.
        for (String path : new String[] { "C:x", "dir/x" })
            assertFalse(path, Platform.isAbsolutePath(path));
        assertEquals("000f", Platform.toPaddedHex(15, 4));
        // Padding to 2 digits keeps only the last two digits of 2042.
        assertEquals("42", Platform.toPaddedDecimal(2042, 2));
    }
}
