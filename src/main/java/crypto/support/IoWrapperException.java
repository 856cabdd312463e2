package crypto.support;

import java.io.IOException;

/**
 * A class for exceptions that we just need to wrap
 * the message of the exception we are replacing.
 */
public class IoWrapperException extends MessageException {

	/**
	 * Takes over the IOException's message and records it as the cause.
	 */
	public IoWrapperException(IOException cause) {
		super(cause);
	}

	public IoWrapperException(String message) {
		super(message);
	}
}
