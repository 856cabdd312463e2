package crypto.support;

/**
 * A page content stream: operator text, and glyph codes of two bytes inside literal strings.
 */
public class ContentStream extends PdfByteStream {

    public ContentStream(PdfDocument document) {
        super(document);
    }

    void write(String text) throws Exception {
        for (int i = 0; i < text.length(); i++) {
            writeByte((byte) text.charAt(i));
        }
    }

    // High byte first; a literal string escapes '(', ')' and '\', and a bare carriage return would
    // be read as a line feed, so it is written as \r.
    void writeCode(int glyph) throws Exception {
        for (int shift = 8; shift >= 0; shift -= 8) {
            byte value = (byte) (glyph >> shift);
            if (value == '(' || value == ')' || value == '\\' || value == '\r') {
                writeByte((byte) '\\');
            }
            writeByte(value == '\r' ? (byte) 'r' : value);
        }
    }
}
