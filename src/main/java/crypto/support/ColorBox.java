package crypto.support;

/**
 * An inclusive RGB box around a centre color. Each channel spans centre minus margin to centre
 * plus margin, clamped to 0..255. For example, centre (10, 200, 128) with margin 20 gives lower
 * (0, 180, 108) and upper (30, 220, 148). contains checks all three channels against both bounds.
 */
public class ColorBox {
    private Accumulator lower;
    private Accumulator upper;

    public ColorBox(Accumulator center, int margin) {
        // A null or empty centre is rejected, so the bounds are always set once the object exists.
        if (center == null || center.isEmpty()) {
            throw new IllegalArgumentException("center");
        } else {
            this.lower = new Accumulator(Math.max(center.getRed() - margin, 0), Math.max(center.getGreen() - margin, 0), Math.max(center.getBlue() - margin, 0));
            this.upper = new Accumulator(Math.min(center.getRed() + margin, 255), Math.min(center.getGreen() + margin, 255), Math.min(center.getBlue() + margin, 255));
        }
    }

    public Accumulator getLower() {
        return this.lower;
    }

    public Accumulator getUpper() {
        return this.upper;
    }

    public boolean contains(Accumulator color) {
        return this.containsRgb(color.getRed(), color.getGreen(), color.getBlue());
    }

    public boolean containsRgb(int red, int green, int blue) {
        return red >= this.getLower().getRed() && red <= this.getUpper().getRed() && green >= this.getLower().getGreen() && green <= this.getUpper().getGreen() && blue >= this.getLower().getBlue() && blue <= this.getUpper().getBlue();
    }

    @Override
    public int hashCode() {
        // Combines the lower and upper bound hashes, multiplying the lower one by 397 before the
        // XOR.
        return this.lower.hashCode() * 397 ^ this.upper.hashCode();
    }
}
