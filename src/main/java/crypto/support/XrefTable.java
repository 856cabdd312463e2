package crypto.support;

/**
 * A document's cross-reference table, which hands out the indirect references of its objects.
 */
class XrefTable {

    PdfReference getReference(int objectNumber, int generation) {
        return new PdfReference(objectNumber, generation);
    }
}
