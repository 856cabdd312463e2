package crypto.support;

/**
 * An indirect object reference: object number and generation.
 */
public class PdfReference {
    private final int objectNumber;
    private final int generation;

    PdfReference(int objectNumber, int generation) {
        this.objectNumber = objectNumber;
        this.generation = generation;
    }
}
