package crypto.support;

/**
 * A parse failure with a message and an optional location.
 */
public class ParseFailure extends ExceptionBase {

	public ParseFailure(String message, Locator where) {
		super(message, where);
	}
}
