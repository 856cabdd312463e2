/*
 * Holds one decoded DICT as a map from operator code to its operand list, lets the font code read
 * and patch the offsets and sizes stored in it, and encodes it back to bytes. Offset operands are
 * always written in the five-byte form. Patching an offset therefore never changes the encoded
 * size, and getEncodedSize gives the same result before and after patching.
 */
package crypto.support;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeSet;

/**
 * One CFF DICT: each operator with its operands (Integer or Double). A two-byte operator 12 x
 * is kept as TWO_BYTE + x.
 */
class CffDict {
    static final int TWO_BYTE = 1200;
    /**
     * ROS, FDArray and FDSelect are the two-byte operators 12 30, 12 36 and 12 37, stored as 1230,
     * 1236 and 1237.
     */
    private static final int ROS = TWO_BYTE + 30;
    private static final int FD_ARRAY = TWO_BYTE + 36;
    private static final int FD_SELECT = TWO_BYTE + 37;
    private static final int CHARSET = 15;
    private static final int ENCODING = 16;
    private static final int CHAR_STRINGS = 17;
    private static final int PRIVATE = 18;
    private static final int SUBRS = 19;

    /**
     * Keys are Integer operator codes and values are ArrayLists of Integer or Double operands; get
     * and set address an operand by its position in that list.
     */
    private HashMap operators;

    CffDict(HashMap operators) {
        this.operators = operators;
    }

    public boolean isCid() {
        return operators.containsKey(ROS);
    }

    public int getCharsetOffset() {
        return get(CHARSET, 0);
    }

    public void setCharsetOffset(int offset) {
        set(CHARSET, 0, offset);
    }

    public int getCharStringsOffset() {
        return get(CHAR_STRINGS, 0);
    }

    public void setCharStringsOffset(int offset) {
        set(CHAR_STRINGS, 0, offset);
    }

    public int getFdSelectOffset() {
        return get(FD_SELECT, 0);
    }

    public void setFdSelectOffset(int offset) {
        set(FD_SELECT, 0, offset);
    }

    public int getFdArrayOffset() {
        return get(FD_ARRAY, 0);
    }

    public void setFdArrayOffset(int offset) {
        set(FD_ARRAY, 0, offset);
    }

    /**
     * PRIVATE carries two operands, the size and then the offset, so the size is at index 0 and
     * the offset at index 1.
     */
    public int getPrivateSize() {
        return get(PRIVATE, 0);
    }

    public void setPrivateSize(int size) {
        set(PRIVATE, 0, size);
    }

    public int getPrivateOffset() {
        return get(PRIVATE, 1);
    }

    public void setPrivateOffset(int offset) {
        set(PRIVATE, 1, offset);
    }

    public int getSubrsOffset() {
        return get(SUBRS, 0);
    }

    public void setSubrsOffset(int offset) {
        set(SUBRS, 0, offset);
    }

    public void removeEncoding() {
        operators.remove(ENCODING);
    }

    public void removeCharset() {
        operators.remove(CHARSET);
    }

    public void removeSubrs() {
        operators.remove(SUBRS);
    }

    // Offsets and sizes are always encoded in the 5-byte form (see writeOperand), so the encoded
    // size is already stable before they are patched.
    public void prepareForWrite() {
    }

    /**
     * The whole dict is encoded just to measure it, so each call costs a full write.
     */
    public int getEncodedSize() throws Exception {
        return toBytes().length;
    }

    public byte[] toBytes() throws Exception {
        MemoryStream stream = new MemoryStream();
        write(new FontOutput(stream));
        return stream.toArray();
    }

    // ROS must come first in the Top DICT of a CIDFont; the other operators follow in order.
    public void write(FontOutput output) throws Exception {
        if (isCid())
            writeOperator(output, ROS);
        // The keys sort ascending, so one-byte operators come before two-byte ones, for example 15
        // and 17 before 1236. ROS is skipped here because it was already written.
        for (Object operator : new TreeSet(operators.keySet())) {
            if ((Integer) operator != ROS)
                writeOperator(output, (Integer) operator);
        }
    }

    private void writeOperator(FontOutput output, int operator) throws Exception {
        // Operators 15 to 19, plus FDArray and FDSelect, hold offsets or sizes, and their operands
        // take the fixed five-byte form.
        boolean isOffset = (operator >= CHARSET && operator <= SUBRS) || operator == FD_ARRAY
                || operator == FD_SELECT;
        for (Object operand : (ArrayList) operators.get(operator))
            writeOperand(output, operand, isOffset);
        // Operands come before the operator. A two-byte operator is written as 12 followed by its
        // second byte, so 1236 becomes 12, 36.
        if (operator >= TWO_BYTE) {
            output.writeByte((byte) 12);
            operator -= TWO_BYTE;
        }
        output.writeByte((byte) operator);
    }

    private static void writeOperand(FontOutput output, Object operand, boolean isOffset)
            throws Exception {
        if (operand instanceof Double) {
            writeReal(output, (Double) operand);
            return;
        }

        int value = (Integer) operand;
        // Offsets, and any value outside the 16-bit range, take byte 29 and four bytes; the
        // narrower forms below cover the rest.
        if (isOffset || value != (short) value) {
            output.writeByte((byte) 29);
            output.writeInt32(value);
        } else if (value >= -107 && value <= 107) {
            // For example, 100 becomes the single byte 239.
            output.writeByte((byte) (value + 139));
        } else if (value >= 108 && value <= 1131) {
            // For example, 500 becomes 0xF700 + 392 = 0xF888, which is the bytes 248 and 136.
            output.writeInt16((247 << 8) + value - 108);
        } else if (value >= -1131 && value <= -108) {
            // For example, -500 becomes 64256 + 500 - 108 = 0xFC88, which is the bytes 252 and
            // 136.
            output.writeInt16((251 << 8) - value - 108);
        } else {
            // The remaining 16-bit values, such as 2000, take byte 28 and two bytes.
            output.writeByte((byte) 28);
            output.writeInt16(value);
        }
    }

    // A real is written as nibbles: digits, a for ".", b for "E", c for "E-", e for "-", f ends.
    private static void writeReal(FontOutput output, double value) throws Exception {
        // "E-" is replaced before "-", so the exponent's sign becomes c and not e. For example,
        // -0.5 gives e0a5f, which is padded to e0a5ff and written as bytes E0 A5 FF.
        String nibbles = Double.toString(value).replace("E-", "c").replace('E', 'b')
                .replace('.', 'a').replace('-', 'e') + "f";
        if (nibbles.length() % 2 != 0)
            nibbles += "f";
        output.writeByte((byte) 30);
        for (int i = 0; i < nibbles.length(); i += 2)
            output.writeByte((byte) Integer.parseInt(nibbles.substring(i, i + 2), 16));
    }

    private int get(int operator, int index) {
        ArrayList operands = (ArrayList) operators.get(operator);
        // An absent operator reads as 0, so a dict without CHARSET reports charset offset 0.
        return operands == null ? 0 : ((Number) operands.get(index)).intValue();
    }

    /**
     * The operator must already be present with at least index + 1 operands; set replaces an
     * operand and never adds one.
     */
    private void set(int operator, int index, int value) {
        ((ArrayList) operators.get(operator)).set(index, value);
    }
}
