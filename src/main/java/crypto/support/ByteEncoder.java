/*
 * Turns characters a BufferedCharsetEncoder cannot encode into substitute bytes.
 */
package crypto.support;

public interface ByteEncoder {
	byte[] encode(BufferedCharsetEncoder encoder, char[] chars);
}
