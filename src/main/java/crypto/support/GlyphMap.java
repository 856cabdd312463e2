package crypto.support;

import java.util.HashMap;
import java.util.Map;

/**
 * A font's glyph ids by Unicode code point; -1 where the font has no glyph.
 */
public class GlyphMap {
    private final Map<Integer, Integer> glyphs = new HashMap<>();

    public int getGlyph(int codePoint) {
        return glyphs.getOrDefault(codePoint, -1);
    }

    public void setGlyph(int codePoint, int glyph) {
        glyphs.put(codePoint, glyph);
    }
}
