package crypto.support;

/**
 * Base type for CFF encodings. It maps codes, writes its own bytes and reports its size, and read
 * picks between a predefined encoding and custom data.
 */
abstract class Encoding {

    public static Encoding read(CffReader reader, int offset) throws Exception {
        // Offsets 0 and 1 are predefined encoding ids rather than positions, so no seek is made
        // for them.
        if (ConstantEncoding.isPredefined(offset))
            return new ConstantEncoding(offset);

        reader.seekRelative(offset);
        return CustomEncoding.read(reader);
    }

    public abstract int getCode(int code);

    public abstract void write(CffWriter writer) throws Exception;

    public abstract int getSize();
}
