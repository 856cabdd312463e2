/*
 * Wraps a ParseFailure, keeping its message and, when it has one, its location. getMessage then
 * appends " at " and the location to the wrapped failure's message.
 */
package crypto.support;

/**
 * This exception wraps another exception, and adds a Locator to
 * it.
 */
public class LocatedParseException extends ParseException {

	protected LocatedParseException(ParseFailure thrown, String message) {
		super(thrown, message);
	}

	protected LocatedParseException(
			ParseFailure thrown, String message, Locator position) {
		super(thrown, message, position);
	}

	public static LocatedParseException wrapException(ParseFailure cause) {
		Locator loc = cause.getLocation();
		// With no location, the two-argument constructor is used, and getMessage falls back to the
		// superclass message.
		if (loc == null) {
			return new LocatedParseException(cause, cause.getMessage());
		}
		return new LocatedParseException(cause, cause.getMessage(), loc);
	}

	@Override
	public String getMessage() {
		String locationString = getLocationString();
		if (locationString == null)
			return super.getMessage();

		String baseMessage = getWrappedException().getMessage();
		StringBuffer buf = new StringBuffer(baseMessage.length()
				+ locationString.length() + 20);
		buf.append(baseMessage);
		StringUtil.appendSeparator(buf);

		buf.append(" at ");
		buf.append(locationString);
		return buf.toString();
	}

	@Override
	public String toString() {
		return new StringBuffer()
				.append(getClass().getName())
				.append(": ")
				.append(getMessage())
				.toString();
	}

	protected String getLocationString() {
		Locator p = getLocation();
		return p == null ? null : p.toString();
	}
}
