/*
 * Walks the bytes once, turning each operand encoding into an Integer or a Double and each
 * operator byte into an operator code, then builds a CffDict from the parser's operators. A byte
 * that matches no known encoding raises IllegalStateException.
 */
package crypto.support;

/**
 * Decodes the bytes of a CFF DICT (Adobe Technical Note 5176, section 4).
 */
class CffDictDecoder {
    // Nibbles a to e of a real stand for ".", "E", "E-", nothing (reserved) and "-".
    private static final String[] REAL_NIBBLES = { ".", "E", "E-", "", "-" };

    public static CffDict decode(byte[] data) {
        DictParser parser = new DictParser(data);
        while (!parser.isAtEnd()) {
            int b0 = parser.readByte() & 0xFF;
            // Byte 12 starts a two-byte operator: 12 36 becomes 1236, the code CffDict uses.
            if (b0 == 12) {
                parser.addOperator(CffDict.TWO_BYTE + (parser.readByte() & 0xFF));
            } else if (b0 <= 21) {
                parser.addOperator(b0);
            } else if (b0 == 28) {
                parser.addInt(parser.readByte() << 8 | parser.readByte() & 0xFF);
            } else if (b0 == 29) {
                parser.addInt(parser.readByte() << 24 | (parser.readByte() & 0xFF) << 16
                        | (parser.readByte() & 0xFF) << 8 | parser.readByte() & 0xFF);
            } else if (b0 == 30) {
                parser.addReal(readReal(parser));
            } else if (b0 >= 32 && b0 <= 246) {
                parser.addInt(b0 - 139);
            } else if (b0 >= 247 && b0 <= 250) {
                // For example, bytes 248 and 136 give 256 + 136 + 108 = 500, which reverses
                // CffDict's encoding.
                parser.addInt(((b0 - 247) << 8) + (parser.readByte() & 0xFF) + 108);
            } else if (b0 >= 251 && b0 <= 254) {
                parser.addInt(-((b0 - 251) << 8) - (parser.readByte() & 0xFF) - 108);
            } else {
                // Bytes 22 to 27, 31 and 255 end up here.
                throw new IllegalStateException("Invalid CFF DICT data.");
            }
        }
        return new CffDict(parser.getOperators());
    }

    private static double readReal(DictParser parser) {
        StringBuilder text = new StringBuilder();
        while (true) {
            int b = parser.readByte() & 0xFF;
            // The high nibble is read first, and f ends the number even in the middle of a byte,
            // so the bytes E0 A5 FF read as -0.5.
            for (int nibble : new int[] { b >> 4, b & 0xF }) {
                if (nibble == 0xF)
                    return Double.parseDouble(text.toString());
                text.append(nibble < 10 ? String.valueOf(nibble) : REAL_NIBBLES[nibble - 10]);
            }
        }
    }
}
