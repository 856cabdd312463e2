/*
 * Adapts a ByteStream to InputStream, turning any exception it throws into an IOException that
 * carries only the message.
 */
package crypto.support;

import java.io.IOException;
import java.io.InputStream;

public class WrappedInputStream extends InputStream {

    ByteStream target;

	public WrappedInputStream(ByteStream target) {
		this.target = target;
	}

	@Override
	public int read() throws IOException {
		try {
			return target.readByte();
		}
		catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	@Override
	public int read(byte[] bytes, int start, int length) throws IOException {
		try {
			if (length == 0)
				return 0;

			int bytesRead = target.read(bytes, start, length);
			// A zero-byte read from the ByteStream is taken as end of stream and reported as -1,
			// as InputStream requires; a zero-length request has already returned 0 above.
			return bytesRead == 0 ? -1 : bytesRead;
		}
		catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	@Override
	public long skip(long n) throws IOException {
		try {
			long oldOffset = target.getPosition();
			// seek relative to the current position
			long offset = target.seek(n, 1);
			// The difference between the positions before and after the seek gives the distance
			// actually moved, which can be less than n.
			return offset - oldOffset;

		}
		catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	@Override
	public int available() throws IOException {
		try {
			long length = target.getLength();
			long offset = target.getPosition();
			// Remaining bytes are the length minus the current position, narrowed to int.
			return (int)(length - offset);
		}
		catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

	@Override
	public void close() throws IOException {
		try {
			target.close();
		}
		catch (Exception e) {
			throw new IOException(e.getMessage());
		}
	}

}
