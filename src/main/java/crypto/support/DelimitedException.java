package crypto.support;

/**
 * This is the same as DetailedException, only the 'separator' char is saved.
 * @see DetailedException
 */
public class DelimitedException extends DetailedException {

	/**
	 * Kept alongside the message; getMessage() does not use it.
	 */
	final char separator;

	public DelimitedException(
			String message, Locator where, char separator) {
		super(message, where);
		this.separator = separator;
	}
}
