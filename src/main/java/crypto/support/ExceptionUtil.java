package crypto.support;

class ExceptionUtil {

	/**
	 * Sets the cause unless the throwable already has one.
	 */
	static void setCause(Throwable t, Throwable cause) {
		if (t.getCause() == null)
			t.initCause(cause);
	}
}
