package crypto.support;

import java.math.MathContext;

/**
 * A count of significant digits. The default is that of IEEE 754 decimal128.
 */
public class Precision {

	private static final Precision DEFAULT = new Precision(MathContext.DECIMAL128.getPrecision());

	private final int digits;

	private Precision(int digits) {
		this.digits = digits;
	}

	public static Precision getDefault() {
		return DEFAULT;
	}

	public int getDigits() {
		return digits;
	}
}
