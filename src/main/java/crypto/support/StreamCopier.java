/*
 * Copies every byte between a standard stream and a ByteStream in fixed-size blocks, then flushes
 * the destination.
 */
package crypto.support;

import java.io.InputStream;
import java.io.OutputStream;

public class StreamCopier {

	public static void copy(
			InputStream source, ByteStream destination) throws Exception {
		final int BLOCK_SIZE = 4096;
		byte[] block = new byte[BLOCK_SIZE];

		int read = 0;

		// The loop stops at the first read returning 0 or less, so an InputStream's -1 at end ends
		// it.
		while ((read = source.read(block, 0, block.length)) > 0) {
			destination.write(block, 0, read);
		}
		destination.flush();
	}

	public static void copy(
			ByteStream source, OutputStream destination) throws Exception {
		final int BLOCK_SIZE = 8192;
		byte[] block = new byte[BLOCK_SIZE];

		int read = 0;

		while ((read = source.read(block, 0, block.length)) > 0) {
			destination.write(block, 0, read);
		}
		destination.flush();
	}
}
