/*
 * Carries an ExceptionBase through code that cannot declare it, keeping it as the cause.
 */
package crypto.support;

/**
 * Wraps an exception in an unchecked RuntimeException.
 */
public class WrappedRuntimeException extends RuntimeException {

	final ExceptionBase cause;

	public WrappedRuntimeException(ExceptionBase cause) {
		super(cause.getMessage());
		this.cause = cause;
		ExceptionUtil.setCause(this, cause);
	}

	public static void rethrow(ExceptionBase cause) throws
			WrappedRuntimeException {
		throw new WrappedRuntimeException(cause);
	}

	@Override
	public String getMessage() {
		// Both message and string form are the class name in brackets, then a space and the
		// cause's text, e.g. "[crypto.support.WrappedRuntimeException] " followed by the cause's
		// message.
		return new StringBuffer()
				.append('[')
				.append(getClass().getName())
				.append("] ")
				.append(cause.getMessage())
				.toString();
	}

	@Override
	public String toString() {
		return new StringBuffer()
				.append('[')
				.append(getClass().getName())
				.append("] ")
				.append(cause.toString())
				.toString();
	}
}
