/*
 * Immutable value of three components and an empty flag. The no-argument constructor makes the
 * empty value with all components 0, and hashCode packs the components into one int.
 */
package crypto.support;

/**
 * An RGB colour with components 0..255, or the empty colour.
 */
public class Accumulator {
    private final int red;
    private final int green;
    private final int blue;
    private final boolean empty;

    public Accumulator() {
        this(0, 0, 0, true);
    }

    public Accumulator(int red, int green, int blue) {
        this(red, green, blue, false);
    }

    private Accumulator(int red, int green, int blue, boolean empty) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.empty = empty;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }

    public boolean isEmpty() {
        return empty;
    }

    @Override
    public int hashCode() {
        // Packs the components as 0xRRGGBB, so (1, 2, 3) gives 65536 + 512 + 3 = 66051. The empty
        // flag is left out, so the empty value hashes like (0, 0, 0).
        return red << 16 | green << 8 | blue;
    }
}
