package crypto.support;

import java.math.BigDecimal;

/**
 * A decimal number of any precision; its type code is 0.
 */
public class ArithmeticNumber implements NumericValue {

	private final BigDecimal value;

	public ArithmeticNumber(BigDecimal value) {
		this.value = value;
	}

	public int getType() {
		return 0;
	}

	public BigDecimal getValue() {
		return value;
	}
}
