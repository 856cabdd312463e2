/*
 * Adapts a ByteStream to OutputStream: each call goes to the matching ByteStream method, and any
 * exception becomes an IOException with the same message.
 */
package crypto.support;

import java.io.IOException;
import java.io.OutputStream;

public class WrappedOutputStream extends OutputStream {

    ByteStream target;

	public WrappedOutputStream(ByteStream target) {
		this.target = target;
	}

    @Override
    public void write(int b) throws IOException {
		try {
			// The cast keeps the low 8 bits of b, which matches OutputStream's contract for
			// write(int).
			target.writeByte((byte) b);
		}
		catch (Exception e) {
			throw new IOException(e.getMessage());
		}
    }

	@Override
	public void write(byte[] bytes, int start, int length)
			throws IOException {
		try {
			target.write(bytes, start, length);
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

    @Override
    public void flush() throws IOException  {
		try {
			target.flush();
		}
		catch (Exception e) {
			throw new IOException(e.getMessage());
		}
    }
}
