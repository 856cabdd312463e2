package crypto.support;

import java.util.ArrayList;

/**
 * Reads the CID-keyed parts of a CFF font and writes the whole font out again with its offsets
 * recomputed. The constructor seeks by relative offsets to FDSelect and the FDArray, and to each
 * font dict's private dict and any local subrs. write must run prepareDicts, updateOffsets and
 * writeFont in that order. Trimming the dicts changes their encoded sizes, the offsets depend on
 * those sizes, and the dicts are only encoded after that. The output order is header, name, top
 * dict, strings, global subrs, optional charset, FDSelect, CharStrings, FDArray, then each private
 * dict followed by its local subrs.
 */
class CidFontWriter extends CffFont {
    private CffDict[] fontDicts;
    private CffDict[] privateDicts;
    private CffIndex[] subrs;
    private FdSelect fdSelect;

    public CidFontWriter(CffReader reader, CffDataBlock header, CffIndex nameIndex, CffDict topDict,
                         CffIndex stringIndex, CffIndex globalSubrs, CffIndex charStringsIndex,
                         CffCharset charset) throws Exception {
        super(header, nameIndex, topDict, stringIndex, globalSubrs, charStringsIndex, charset);
        if ((topDict.getFdSelectOffset() == 0) || (topDict.getFdArrayOffset() == 0))
            throw new IllegalStateException("Invalid CFF data.");

        reader.seekRelative(topDict.getFdSelectOffset());
        // The glyph count is the CharStrings item count, which FdSelect needs to size format 0.
        fdSelect = FdSelect.read(reader, charStringsIndex.getCount());

        reader.seekRelative(topDict.getFdArrayOffset());
        CffIndex fdArray = reader.readIndex();
        fontDicts = new CffDict[fdArray.getCount()];
        privateDicts = new CffDict[fdArray.getCount()];
        subrs = new CffIndex[fdArray.getCount()];
        for (int i = 0; i < fdArray.getCount(); i++) {
            CffDict fontDict = CffDictDecoder.decode(fdArray.getItem(i));
            fontDicts[i] = fontDict;
            if (fontDict.getPrivateOffset() == 0)
                throw new IllegalStateException("Invalid CFF data.");

            reader.seekRelative(fontDict.getPrivateOffset());
            CffDict privateDict = CffDictDecoder.decode(reader.readBytes(fontDict.getPrivateSize()));
            privateDicts[i] = privateDict;
            if (privateDict.getSubrsOffset() != 0) {
                // A private dict's Subrs offset is relative to the start of that private dict, so
                // the two offsets are added.
                reader.seekRelative(fontDict.getPrivateOffset() + privateDict.getSubrsOffset());
                subrs[i] = reader.readIndex();
            } else {
                subrs[i] = null;
            }
        }
    }

    @Override
    public void write(FontOutput output) throws Exception {
        // Offsets are computed only after the dicts are trimmed, and the bytes are written only
        // after the offsets are set in the dicts.
        prepareDicts();
        updateOffsets();
        writeFont(output);
    }

    @Override
    public boolean isCid() {
        return true;
    }

    private void prepareDicts() {
        topDict.prepareForWrite();
        topDict.removeEncoding();

        if (charset == null)
            topDict.removeCharset();

        for (int i = 0; i < fontDicts.length; i++) {
            fontDicts[i].removeCharset();
            fontDicts[i].prepareForWrite();

            if (subrs[i] == null)
                privateDicts[i].removeSubrs();
        }
    }

    private void updateOffsets() throws Exception {
        // The top dict is written as a one-item INDEX, so its size includes the INDEX framing as
        // well as the dict bytes.
        int topDictIndexSize = CffIndex.sizeOf(1, topDict.getEncodedSize());

        int start = 0;
        start += header.getSize();
        start += nameIndex.getSize();
        start += topDictIndexSize;
        start += stringIndex.getSize();
        start += globalSubrs.getSize();

        int charsetSize = 0;
        if (charset != null) {
            topDict.setCharsetOffset(start);
            charsetSize = charset.getSize();
        }

        // FDSelect follows the charset, or follows the global subrs directly when there is no
        // charset.
        topDict.setFdSelectOffset(start + charsetSize);
        topDict.setCharStringsOffset(topDict.getFdSelectOffset() + fdSelect.getSize());
        topDict.setFdArrayOffset(topDict.getCharStringsOffset() + charStringsIndex.getSize());

        int dataSize = 0;
        for (int i = 0; i < fontDicts.length; i++)
            dataSize += fontDicts[i].getEncodedSize();

        // The FDArray INDEX size uses the font dicts' encoded sizes after their private offsets
        // are set.
        int fdArrayIndexSize = CffIndex.sizeOf(fontDicts.length, dataSize);
        // Private dicts are placed right after the FDArray INDEX, one after another.
        int offset = topDict.getFdArrayOffset() + fdArrayIndexSize;
        for (int i = 0; i < fontDicts.length; i++) {
            fontDicts[i].setPrivateOffset(offset);
            int dictSize = privateDicts[i].getEncodedSize();
            fontDicts[i].setPrivateSize(dictSize);

            int subrsSize = 0;
            if (subrs[i] != null) {
                // The local subrs INDEX is written straight after its private dict, so its offset
                // relative to that dict equals the dict's size.
                privateDicts[i].setSubrsOffset(dictSize);
                subrsSize += subrs[i].getSize();
            }

            // Moves past this private dict and its subrs. For example, a 40-byte dict with a
            // 100-byte subrs INDEX moves the next offset on by 140.
            offset += dictSize + subrsSize;
        }
    }

    private void writeFont(FontOutput output) throws Exception {
        CffWriter writer = new CffWriter(output);
        header.write(writer);
        nameIndex.write(writer);
        writeTopDict(writer);
        stringIndex.write(writer);
        globalSubrs.write(writer);
        if (charset != null)
            charset.write(writer);
        fdSelect.write(writer);
        charStringsIndex.write(writer);
        writeFdArray(writer);

        for (int i = 0; i < privateDicts.length; i++) {
            // Private dicts are written straight to the output, not through the CffWriter.
            privateDicts[i].write(output);
            if (subrs[i] != null)
                subrs[i].write(writer);
        }
    }

    private void writeFdArray(CffWriter writer) throws Exception {
        // The FDArray is rebuilt from each font dict's bytes after updateOffsets has set their
        // private offsets.
        ArrayList items = new ArrayList();
        for (int i = 0; i < fontDicts.length; i++)
            items.add(fontDicts[i].toBytes());

        new CffIndex(items).write(writer);
    }
}
