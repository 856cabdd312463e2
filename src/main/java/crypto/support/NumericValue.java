package crypto.support;

/**
 * A parsed number tagged with a type code; 0 is an ArithmeticNumber.
 */
public interface NumericValue {

	int getType();
}
