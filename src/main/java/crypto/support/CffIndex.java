/*
 * Represents a CFF INDEX: an item count, a table of count+1 offsets that start at 1, and the
 * items' bytes laid end to end. An index is either built from a list of byte arrays or parsed from
 * a CffReader. write emits the count, offSize, offsets and data in that order. sizeOf gives the
 * encoded size from just a count and a data length, so callers can lay out offsets before any
 * bytes are written.
 */
package crypto.support;

import java.util.ArrayList;

class CffIndex {
    private int count;
    private int[] offsets;
    private byte[] data;

    private CffIndex() {
    }

    /**
     * Each element must be a byte[]. Each offset is the data length so far plus 1, so items of 3
     * and 2 bytes give offsets 1, 4, 6.
     */
    public CffIndex(ArrayList items) throws Exception {
        if (items.size() == 0) {
            data = new byte[0];
            offsets = new int[0];
            count = 0;
            return;
        }

        MemoryStream dataStream = new MemoryStream();
        try {
            count = items.size();
            offsets = new int[count + 1];
            offsets[0] = 1;
            for (int i = 0; i < count; i++) {
                byte[] item = (byte[]) items.get(i);
                dataStream.write(item, 0, item.length);
                offsets[i + 1] = (int) dataStream.getPosition() + 1;
            }

            data = dataStream.toArray();
        } finally {
            if (dataStream != null) {
                dataStream.close();
            }
        }
    }

    public static CffIndex read(CffReader reader) throws Exception {
        CffIndex index = new CffIndex();
        // The count is an unsigned 16-bit value, so it is masked to stay non-negative above 32767.
        index.count = reader.readCard16() & 0xFFFF;
        if (index.count == 0) {
            index.data = new byte[0];
            index.offsets = new int[0];
            return index;
        }

        short offSize = reader.readOffSize();
        if ((offSize < 1) || (offSize > 4))
            throw new IllegalStateException("Invalid CFF data.");

        // count+1 offsets are read because the last one marks the end of the final item.
        index.offsets = reader.readOffsets(offSize, index.count + 1);
        // The first offset must be 1 and offsets may not decrease, which keeps every item size at
        // zero or more.
        if (index.offsets[0] != 1)
            throw new IllegalStateException("Invalid CFF data.");
        for (int i = 1; i <= index.count; i++) {
            if (index.offsets[i] < index.offsets[i - 1])
                throw new IllegalStateException("Invalid CFF data.");
        }

        // Offsets are 1-based, so the data length is the last offset minus 1.
        index.data = reader.readBytes(index.offsets[index.count] - 1);
        return index;
    }

    public void write(CffWriter writer) throws Exception {
        writer.writeShort(count);
        if (count == 0)
            return;

        // offSize is worked out again from the data length rather than taken from the input, so it
        // is the smallest width that fits the offsets.
        short offSize = offSizeFor(data.length);
        writer.writeOffSize(offSize);
        writer.writeOffsets(offsets, offSize);
        writer.writeBytes(data);
    }

    public static int sizeOf(int count, int dataSize) {
        if (count == 0) return 2;

        // The 3 is the 2-byte count plus the 1-byte offSize. For example, count 2 and dataSize 5
        // give 3 + 1*3 + 5 = 11.
        return 3 + (offSizeFor(dataSize) * (count + 1)) + dataSize;
    }

    private static short offSizeFor(int dataSize) {
        // The largest offset equals dataSize+1, so that value sets the width. For example,
        // dataSize 255 gives 256, which needs 2 bytes.
        int size = dataSize + 1;
        if (size < 256)
            return 1;
        if (size < 65536)
            return 2;
        if (size < 16777216)
            return 3;
        return 4;
    }

    public int getSize() {
        return sizeOf(count, data.length);
    }

    public int getCount() {
        return count;
    }

    public byte[] getItem(int index) {
        if (index < 0 || index >= count)
            throw new IllegalArgumentException("Parameter name: index");

        // Offsets count from 1 into data, so 1 is subtracted to get the array index.
        int offset = offsets[index] - 1;
        int size = offsets[index + 1] - offsets[index];
        byte[] buffer = new byte[size];
        for (int i = 0; i < size; i++)
            buffer[i] = data[offset + i];

        return buffer;
    }
}
