package crypto.support;

/**
 * An indirect object reference.
 */
public class PdfReference {
}
