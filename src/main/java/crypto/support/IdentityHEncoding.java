/*
 * Writes text through the Identity-H encoding: each string becomes a parenthesised run of glyph
 * codes, one per code point, looked up in the GlyphMap.
 */
package crypto.support;

import java.util.Iterator;

public class IdentityHEncoding extends FontEncoding {
    private GlyphMap glyphMap;

    public IdentityHEncoding(GlyphMap glyphMap) {
        this.glyphMap = glyphMap;
    }

    @Override
    public void writeEncodingEntry(PdfWriter writer) throws Exception {
        writer.writeEntry("/Encoding", "/Identity-H");
    }

    @Override
    public void writeString(String line, ContentStream stream) throws Exception {
        stream.write("(");
        Iterator iterator = new CodePointIterable(line).iterator();
        while (iterator.hasNext()) {
            int ucCode = (Integer) iterator.next();
            int glyph = glyphMap.getGlyph(ucCode);
            // Negative results mark code points the map lacks; they are dropped, not written.
            if (glyph >= 0) // filter out unknown
                stream.writeCode(glyph);
        }
        stream.write(")");
    }
}
