package crypto.support;

/**
 * Thrown when a DOM element cannot be wrapped.
 */
public class XmlElementException extends Exception {

    public XmlElementException(String message) {
        super(message);
    }
}
