package crypto.support;

/**
 * How a parser treats numbers: it normalises the values it reads and sets its number settings.
 */
public abstract class NumberMode {

	protected abstract NumericValue normalize(NumericValue number);

	abstract void configure(ParserContext context);
}
