package crypto.support;

/**
 * An RGB colour with components 0..255.
 */
public class Accumulator {
    private final int red;
    private final int green;
    private final int blue;

    public Accumulator(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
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

    // A colour is always built from its three components, so none is empty.
    public boolean isEmpty() {
        return false;
    }

    @Override
    public int hashCode() {
        return red << 16 | green << 8 | blue;
    }
}
