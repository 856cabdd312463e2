package crypto.support;

/**
 * A MessageException that holds a Locator
 * for the context of this exception.
 */
public class DetailedException extends MessageException {

	/**
	 * Construct an exception with a message and a position.
	 * @param message The message for this exception
	 * @param where A Locator of where the message applies
	 */
	public DetailedException(String message, Locator where) {
		// Passes the locator up so getMessage() can append its location.
		super(message, where);
	}
}
