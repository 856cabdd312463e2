package crypto.support;

/**
 * A PDF font's encoding: writes the font's /Encoding entry and the strings shown in that font.
 */
public abstract class FontEncoding {

    public abstract void writeEncodingEntry(PdfWriter writer) throws Exception;

    public abstract void writeString(String line, ContentStream stream) throws Exception;
}
