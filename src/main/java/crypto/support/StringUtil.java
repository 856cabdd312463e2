package crypto.support;

class StringUtil {

	/**
	 * Appends the separator that goes between a message and " at <location>".
	 */
	static void appendSeparator(StringBuffer buf) {
		buf.append(System.lineSeparator());
	}
}
