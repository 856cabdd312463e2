/*
 * Round-trip tests for the CFF reader and writer, written in hex. Helpers build INDEX structures
 * and fixed-width DICT integers, turn hex into a FontInput or CffReader, and turn written bytes
 * back into upper-case hex. Each test reads a structure, writes it through CffWriter into a
 * MemoryStream and compares the hex, so any change to the written layout shows as a string
 * mismatch.
 */
package crypto.support;

import static org.junit.Assert.*;

import java.math.BigInteger;
import java.util.ArrayList;
import org.junit.Test;

public class CffFontTest {

    // A CID-keyed font with 3 glyphs and 2 Font DICTs. With no gap it is laid out as CidFontWriter
    // writes it: header 0, Name INDEX 4, Top DICT INDEX 10, String INDEX 48, Global Subrs 67,
    // charset 69, FDSelect 74, CharStrings 85, FDArray 95, Private DICT 0 at 123 with its Subrs
    // at 150, Private DICT 1 at 156. A gap of unused bytes after the Global Subrs moves the rest.
    static String font(int gap) {
        // Every offset in the Top and Font DICTs is an int5 operand, so its width never changes
        // with the gap; only the values shift by it.
        return "01000404" + index("41")
                + index("F81BF81C8B0C1E" + int5(69 + gap) + "0F" + int5(85 + gap) + "11"
                        + int5(95 + gap) + "0C24" + int5(74 + gap) + "0C25")
                + index("41646F6265", "4964656E74697479") + index() + "00".repeat(gap)
                + "0000010002" + "0300020000000002010003" + index("0E", "0E", "0E")
                + index(int5(27) + int5(123 + gap) + "12", int5(3) + int5(156 + gap) + "12")
                // BlueValues -15 0 500 15, Subrs, defaultWidthX 1000, nominalWidthX -2000, BlueScale
                + "7C8BF8889A06" + int5(27) + "13FA7C141CF830151E0A039625FF0C09" + index("0B")
                + "FA7C14";
    }

    @Test
    public void cidFontReadsAndWritesBackAndTheCopyReadsAgain() throws Exception {
        // With a gap of 3 the writer drops the unused bytes and packs the tables, so both passes
        // must write the gap-0 layout, and the second pass reads that layout back in.
        for (int gap : new int[] { 3, 0 }) {
            CffFont font = CffFont.read(input(font(gap)));
            assertEquals(3, font.charStringsIndex.getCount());
            MemoryStream out = new MemoryStream();
            font.write(new FontOutput(out));
            assertEquals(font(0), hex(out.toArray()));
        }
    }

    @Test
    public void indexWritesAndReadsBackWithItsOffsetSize() throws Exception {
        // Data of 254 bytes ends at offset 255, which fits in one byte; 255 bytes end at 256, so
        // the offset-size byte at index 2 becomes 2.
        for (int dataSize : new int[] { 254, 255 }) {
            ArrayList items = new ArrayList();
            items.add(new byte[] { 7 });
            items.add(new byte[dataSize - 1]);
            byte[] bytes = write(new CffIndex(items));
            assertEquals(CffIndex.sizeOf(2, dataSize), bytes.length);
            assertEquals(dataSize < 255 ? 1 : 2, bytes[2]);
            CffIndex index = reader(hex(bytes)).readIndex();
            assertArrayEquals(new byte[] { 7 }, index.getItem(0));
            assertEquals(dataSize - 1, index.getItem(1).length);
        }
        // An empty INDEX is only its zero count, two bytes long.
        assertEquals("0000", hex(write(new CffIndex(new ArrayList()))));
        assertEquals(2, reader("0000").readIndex().getSize());
        try {
            // Count 1 and offset size 1, followed by the offsets 02 and 03, must be rejected.
            reader("0001010203").readIndex();
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void encodingReadsPredefinedAndCustomFormats() throws Exception {
        // Offset 1 gives a predefined encoding, so an empty input is enough.
        assertTrue(Encoding.read(reader(""), 1) instanceof ConstantEncoding);
        // format 0: 2 codes; format 1: 2 ranges; each with the supplements flag and 1 or 2 of them
        for (String encoding : new String[] { "800203040141000A", "81020102200302410010420011" }) {
            // The custom data starts at offset 2, past the two FF bytes, and the trailing FF
            // checks that the size covers only the encoding's own bytes.
            Encoding read = Encoding.read(reader("FFFF" + encoding + "FF"), 2);
            assertEquals(encoding.length() / 2, read.getSize());
            assertEquals(encoding, hex(write(read)));
        }
    }

    @Test
    public void fdSelectReadsFormats0And3Only() throws Exception {
        // Each table is read at offset 0 for 3 glyphs and must write back unchanged, leaving the
        // trailing FF unread.
        for (String fdSelect : new String[] { "00000100", "0300010000000003" }) {
            assertEquals(fdSelect, hex(write(FdSelect.read(reader(fdSelect + "FF"), 3))));
        }
        try {
            FdSelect.read(reader("0100"), 3);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    /**
     * Builds an INDEX in hex: a two-byte count, offset size 1, offsets from 1 counted in bytes
     * (half the hex length), then the data. For example, index("0E", "0E") gives 0002 01 01 02 03
     * 0E0E, and an empty call gives 0000. The offsets fit their two hex digits only while the data
     * stays under 255 bytes.
     */
    static String index(String... items) {
        String offsets = "01", data = "";
        for (String item : items) {
            data += item;
            offsets += String.format("%02X", data.length() / 2 + 1);
        }
        return String.format("%04X", items.length) + (items.length == 0 ? "" : "01" + offsets + data);
    }

    /**
     * A five-byte DICT integer: the 1D prefix, then four big-endian bytes.
     */
    static String int5(int value) {
        return String.format("1D%08X", value);
    }

    static FontInput input(String hex) throws Exception {
        MemoryStream stream = new MemoryStream();
        // The leading 01 keeps BigInteger from dropping leading zero bytes; writing from offset 1
        // skips it, and an empty hex string writes nothing.
        stream.write(new BigInteger("01" + hex, 16).toByteArray(), 1, hex.length() / 2);
        stream.setPosition(0);
        return new FontInput(stream);
    }

    static CffReader reader(String hex) throws Exception {
        return new CffReader(input(hex));
    }

    static String hex(byte[] bytes) {
        // Read as unsigned and zero-padded to two digits per byte, so leading zero bytes survive.
        return String.format("%0" + bytes.length * 2 + "X", new BigInteger(1, bytes));
    }

    static byte[] write(Object table) throws Exception {
        MemoryStream out = new MemoryStream();
        CffWriter writer = new CffWriter(new FontOutput(out));
        if (table instanceof CffIndex)
            ((CffIndex) table).write(writer);
        else if (table instanceof Encoding)
            ((Encoding) table).write(writer);
        else
            ((FdSelect) table).write(writer);
        return out.toArray();
    }
}
