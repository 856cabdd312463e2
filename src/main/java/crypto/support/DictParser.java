package crypto.support;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Holds the state for parsing a CFF DICT from a byte array. Operands are gathered until an
 * operator arrives, and that operator is then mapped to the operands gathered before it.
 */
class DictParser {
    private ArrayList operands;
    private HashMap operators;
    private byte[] data;
    private int position;

    public DictParser(byte[] data) {
        operands = new ArrayList();
        operators = new HashMap();
        this.data = data;
    }

    /**
     * Throws rather than reading past the end of the data.
     */
    public byte readByte() {
        if (position >= data.length)
            throw new IllegalStateException("Invalid CFF DICT data.");
        return data[position++];
    }

    public void addInt(int i) {
        operands.add(i);
    }

    public void addReal(double d) {
        operands.add(d);
    }

    public void addOperator(int operator) {
        // The current operand list is stored under the operator and replaced with a new one. A
        // repeated operator overwrites its earlier operands.
        operators.put(operator, operands);
        operands = new ArrayList();
    }

    public HashMap getOperators() {
        return operators;
    }

    public boolean isAtEnd() {
        return position >= data.length;
    }
}
