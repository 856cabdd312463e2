/*
 * Rounds a decimal to a precision's significant digits, half up, so 1.25 at two digits gives 1.3.
 */
package crypto.support;

import java.math.BigDecimal;
import java.math.MathContext;

class NumberFactory {

	static BigDecimal create(BigDecimal value, Precision precision) {
		return value.round(new MathContext(precision.getDigits()));
	}
}
