/*
 * Encodes characters with a fresh encoder for the same charset, and hands each run of characters
 * that encoder reports as bad to a ByteEncoder, whose bytes are written in their place. When those
 * bytes don't fit the output buffer, they are queued and OVERFLOW is returned. The next encodeLoop
 * or flush writes the queue first, before encoding anything more.
 */
package crypto.support;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.util.LinkedList;

public class BufferedCharsetEncoder extends CharsetEncoder {

	private final CharsetEncoder delegate;
	private final LinkedList<byte[]> pendingBytes = new LinkedList<byte[]>();
	private int pendingLength = 0;
	private final ByteEncoder byteEncoder;

	public BufferedCharsetEncoder(CharsetEncoder encoder,
								  ByteEncoder byteEncoder) {
		super(
				encoder.charset(),
				encoder.averageBytesPerChar(),
				encoder.maxBytesPerChar(),
				encoder.replacement());
		// A new encoder set to REPORT makes bad input come back as an error result with its
		// length, so encodeLoop can take those characters out itself.
		delegate = encoder.charset().newEncoder();
		delegate.onMalformedInput(CodingErrorAction.REPORT);
		delegate.onUnmappableCharacter(CodingErrorAction.REPORT);
		this.byteEncoder = byteEncoder;

	}

	@Override
	protected CoderResult encodeLoop(CharBuffer cbuf, ByteBuffer bbuf) {
		// The queue goes out whole or not at all; if it doesn't fit, nothing is written and the
		// caller must drain bbuf and call again.
		if (pendingLength > bbuf.remaining()) {
			return CoderResult.OVERFLOW;
		}
		else {
			for (byte[] pending : pendingBytes) {
				bbuf.put(pending);
			}
			pendingBytes.clear();
			pendingLength = 0;

			char[] charArr;
			while (cbuf.remaining() > 0) {
				CoderResult result = delegate.encode(cbuf, bbuf, false);

				if (result.isUnderflow() || result.isOverflow()) {
					return result;
				}
				else {
					// characters the charset cannot encode are handed to the byte encoder
					charArr = new char[result.length()];
					cbuf.get(charArr);
					byte[] byteArr = byteEncoder.encode(this, charArr);
					// These characters are already consumed from cbuf, so bytes that don't fit are
					// kept for the next call instead of being encoded again.
					if (byteArr.length > bbuf.remaining()) {
						pendingBytes.add(byteArr);
						pendingLength += byteArr.length;
						return CoderResult.OVERFLOW;
					}
					else {
						bbuf.put(byteArr);
					}
				}
			}
			return CoderResult.UNDERFLOW;
		}
	}

	// A replacement queued at the end of the input goes out when the encoder is flushed.
	@Override
	protected CoderResult implFlush(ByteBuffer bbuf) {
		return encodeLoop(CharBuffer.allocate(0), bbuf);
	}
}
