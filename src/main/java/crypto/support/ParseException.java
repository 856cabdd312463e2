package crypto.support;

/**
 * Wraps a ParseFailure with a message and an optional location.
 */
public class ParseException extends ExceptionBase {

	public ParseException(ParseFailure thrown, String message) {
		super(message, thrown);
	}

	public ParseException(ParseFailure thrown, String message, Locator where) {
		super(message, where);
		ExceptionUtil.setCause(this, thrown);
	}

	public ParseFailure getWrappedException() {
		return (ParseFailure) getCause();
	}
}
