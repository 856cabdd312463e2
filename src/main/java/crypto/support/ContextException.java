package crypto.support;

/**
 * A DetailedException subtype with a message and a location.
 */
public class ContextException extends DetailedException {

	/**
	 * Adds no state; the type alone sets it apart from DetailedException.
	 */
	public ContextException(String message, Locator where) {
		super(message, where);
	}
}
