/*
 * Checks that IdentityHEncoding writes each code point's glyph id as two big-endian bytes in a PDF
 * literal string. Parentheses and backslash get escaped, a carriage return is written as \r, and
 * characters with no glyph are left out.
 */
package crypto.support;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class IdentityHEncodingTest {

    @Test
    public void writesEscapedCodesAndDropsCodePointsWithoutGlyph() throws Exception {
        GlyphMap glyphs = new GlyphMap();
        glyphs.setGlyph('A', 0x2829);
        glyphs.setGlyph(0x1F600, 0x5C);
        ContentStream stream = new ContentStream(new PdfDocument());
        // é has no glyph and disappears; the surrogate pair is one code point, mapped to 0x5C,
        // which comes out as a NUL byte and an escaped backslash.
        new IdentityHEncoding(glyphs).writeString("A\u00e9\uD83D\uDE00", stream);
        MemoryStream output = new MemoryStream();
        stream.writeTo(new PdfWriter(output));
        glyphs.setGlyph('B', 0x0D0A);
        ContentStream returns = new ContentStream(new PdfDocument());
        new IdentityHEncoding(glyphs).writeString("B", returns);
        returns.writeTo(new PdfWriter(output));
        String pdf = new String(output.toArray(), StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.contains("stream\n(\\(\\)\0\\\\)\nendstream"));
        assertTrue(pdf, pdf.contains("stream\n(\\r\n)\nendstream"));
    }
}
