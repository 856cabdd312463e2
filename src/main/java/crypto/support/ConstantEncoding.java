package crypto.support;

/**
 * Stands for a predefined encoding identified only by its code. It maps every glyph to that code
 * and takes up no bytes in the output.
 */
class ConstantEncoding extends Encoding {
    private int code;

    public ConstantEncoding(int code) {
        this.code = code;
    }

    /**
     * Only the values 0 and 1 count as predefined. Any other value is treated as an offset to
     * encoding data.
     */
    public static boolean isPredefined(int code) {
        return code == 0 || code == 1;
    }

    @Override
    public int getCode(int cid) {
        return code;
    }

    /**
     * A predefined encoding has no data of its own, so nothing is written and the size is 0.
     */
    @Override
    public void write(CffWriter writer) {
    }

    @Override
    public int getSize() {
        return 0;
    }
}
