package crypto.support;

/**
 * Returns values whose type is not 0 as is. Rebuilds the others
 * with the default precision.
 */
public class NumericNormalizer extends NumberMode {

	@Override
	protected NumericValue normalize(NumericValue number) {
		// Only type 0 is rebuilt. The cast expects such values to be ArithmeticNumber instances.
		if (number.getType() != 0)
			return number;
		return new ArithmeticNumber(NumberFactory.create(
				((ArithmeticNumber)number).getValue(),
				Precision.getDefault()
		));
	}

	@Override
	void configure(ParserContext context) {
		context.getNumberSettings().apply(Precision.getDefault());
	}
}
