/*
 * read parses a CID-keyed CFF font in the order of its layout. It reads the header, the Name
 * INDEX, the Top DICT INDEX (decoding only its first dict), the String INDEX and the Global Subrs
 * INDEX. It then reads the CharStrings INDEX and the charset found through the Top DICT's offsets.
 * Fonts without ROS are rejected, and the parts and the reader go to CidFontWriter, which writes
 * them back.
 */
package crypto.support;

import java.util.ArrayList;

/**
 * A CFF font (Adobe Technical Note 5176). read parses one; a CID-keyed font comes back as a
 * CidFontWriter, which writes it again.
 */
public abstract class CffFont {
    CffDataBlock header;
    CffIndex nameIndex;
    CffDict topDict;
    CffIndex stringIndex;
    CffIndex globalSubrs;
    CffIndex charStringsIndex;
    CffCharset charset;

    CffFont(CffDataBlock header, CffIndex nameIndex, CffDict topDict, CffIndex stringIndex,
            CffIndex globalSubrs, CffIndex charStringsIndex, CffCharset charset) {
        this.header = header;
        this.nameIndex = nameIndex;
        this.topDict = topDict;
        this.stringIndex = stringIndex;
        this.globalSubrs = globalSubrs;
        this.charStringsIndex = charStringsIndex;
        this.charset = charset;
    }

    public static CffFont read(FontInput input) throws Exception {
        CffReader reader = new CffReader(input);
        CffDataBlock header = CffDataBlock.read(reader);
        CffIndex nameIndex = reader.readIndex();
        CffDict topDict = CffDictDecoder.decode(reader.readIndex().getItem(0));
        CffIndex stringIndex = reader.readIndex();
        CffIndex globalSubrs = reader.readIndex();
        if (!topDict.isCid())
            throw new IllegalStateException("Only CID-keyed CFF fonts are supported.");

        // CharStrings is read before the charset because the charset's size depends on the glyph
        // count.
        reader.seekRelative(topDict.getCharStringsOffset());
        CffIndex charStringsIndex = reader.readIndex();
        // charset stays null for offsets 0 to 2, which includes a Top DICT with no CHARSET
        // operator, since that reads as 0.
        CffCharset charset = null;
        // Charset offsets 0 to 2 stand for the predefined charsets, which have no table.
        if (topDict.getCharsetOffset() > 2) {
            reader.seekRelative(topDict.getCharsetOffset());
            charset = CffCharset.read(reader, charStringsIndex.getCount());
        }
        return new CidFontWriter(reader, header, nameIndex, topDict, stringIndex, globalSubrs,
                charStringsIndex, charset);
    }

    public abstract void write(FontOutput output) throws Exception;

    public abstract boolean isCid();

    /**
     * The dict is encoded here, so its offsets must be patched before this call; because offsets
     * are fixed-width, the INDEX is the same size either way.
     */
    void writeTopDict(CffWriter writer) throws Exception {
        ArrayList items = new ArrayList();
        items.add(topDict.toBytes());
        new CffIndex(items).write(writer);
    }
}
