package crypto.support;

import java.io.CharArrayReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URL;

/**
 * An input source that reads its chars from a Reader into its text buffer.
 */
class CharInputSource extends ExternalEntity {

	final Reader reader;

	CharInputSource(EntityBase parent, String name, String publicId, String systemId,
	                URL url, Reader reader, int bufferSize) {
		super(parent, name, publicId, systemId, url);
		this.reader = reader;
		text = new char[bufferSize];
	}

	/**
	 * An input source over length chars of buf from start, with baseUrl as its base URL.
	 */
	static EntityBase create(EntityBase parent, String name, char[] buf, int start,
	                         int length, Locator where, URL baseUrl) {
		CharInputSource in = new CharInputSource(parent, name, null, null, baseUrl,
				new CharArrayReader(buf, start, length), Math.max(length, 1));
		if (where instanceof EntityLocation at && at != EntityLocation.getEmptyLocation()) {
			in.position = at.charOffset;
			in.lineNumber = at.line;
			in.startMark = 1 - at.column; // puts text[0] at that column
		}
		return in;
	}

	/**
	 * Reads the next chars into the text buffer and moves the location counters past them.
	 * Returns the number read, or -1 at the end of the input.
	 */
	int fill() throws IOException {
		position += endMark;
		startMark -= endMark;
		text = new char[text.length]; // a saved state keeps the chars it was saved with
		int count = reader.read(text, 0, text.length);
		endMark = Math.max(count, 0);
		for (int i = 0; i < endMark; i++) {
			if (text[i] == '\n') {
				lineNumber++;
				startMark = i + 1;
			}
		}
		return count;
	}
}
