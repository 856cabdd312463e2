/*
 * Checks that NumericNormalizer rounds the BigDecimal inside an ArithmeticNumber to a fixed
 * precision, and that it hands back any other NumericValue as the very same instance.
 */
package crypto.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.math.BigDecimal;

import org.junit.Test;

public class NumericNormalizerTest {

	@Test
	public void roundsDecimalsToTheDefaultPrecisionAndLeavesOtherTypes() {
		NumericNormalizer normalizer = new NumericNormalizer();
		NumericValue pi = normalizer.normalize(
				new ArithmeticNumber(new BigDecimal("3.14159265358979323846264338327950288419716939937510")));
		// The 51-digit input keeps 34 significant digits; the dropped 35th digit is 8, so the last
		// kept 2 rounds up to 3.
		assertEquals(new BigDecimal("3.141592653589793238462643383279503"), ((ArithmeticNumber) pi).getValue());
		// A lambda works because NumericValue has a single abstract method; being no
		// ArithmeticNumber, it must pass through untouched.
		NumericValue other = () -> 1;
		assertSame(other, normalizer.normalize(other));
	}
}
