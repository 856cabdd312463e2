/*
 * Keeps the message text apart from the superclass so that getMessage can add a location. With a
 * Locator, the result is the message, a separator, " at " and the locator's text; without one, it
 * is the superclass message. toString puts the class name in front.
 */
package crypto.support;

/**
 * A simple exception that just holds a message.
 */
public class MessageException extends ExceptionBase {

	protected final String message;

	public MessageException(String message) {
		super(message);
		this.message = message;
	}

	public MessageException(Throwable cause) {
		super(cause.getMessage(), cause);
		this.message = cause.getMessage();
		ExceptionUtil.setCause(this, cause);
	}

	public MessageException(String message, Locator where) {
		super(message, where);
		this.message = message;
	}

	@Override
	public String getMessage() {
		String locationString = getLocationString();
		if (locationString == null)
			return super.getMessage();
		// The extra 20 is only a size hint for the separator and " at "; StringBuffer grows if
		// more is needed.
		StringBuffer buf = new StringBuffer(
				message.length() + locationString.length() + 20);
		buf.append(message);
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
