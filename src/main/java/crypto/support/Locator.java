package crypto.support;

/**
 * A place in a source. Its toString() is the text that follows " at " in a message.
 */
public interface Locator {
}
