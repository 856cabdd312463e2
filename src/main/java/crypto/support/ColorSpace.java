package crypto.support;

/**
 * An image's samples in its colour space, as the XObject's stream holds them.
 */
class ColorSpace {
    private final byte[] samples;

    ColorSpace(byte[] samples) {
        this.samples = samples;
    }

    byte[] getSamples() {
        return samples;
    }
}
