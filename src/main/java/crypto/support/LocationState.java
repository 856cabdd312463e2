package crypto.support;

/**
 * A snapshot of an input source's buffer and location counters.
 */
public class LocationState {

	char[] text;
	int textOffset;
	int endMark;
	long position;
	int lineNumber;
	int startMark;
}
