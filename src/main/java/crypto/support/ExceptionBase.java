package crypto.support;

/**
 * The base of the checked exceptions here: a message, an optional cause and an optional
 * location.
 */
public class ExceptionBase extends Exception {

	private Locator location;

	public ExceptionBase(String message) {
		super(message);
	}

	public ExceptionBase(String message, Throwable cause) {
		super(message, cause);
	}

	public ExceptionBase(String message, Locator where) {
		super(message);
		this.location = where;
	}

	public Locator getLocation() {
		return location;
	}
}
