/*
 * Base for numbered PDF objects: construction takes the document's next object number, and
 * subclasses that override getResourceType with a non-zero value also receive a resource name.
 */
package crypto.support;

public abstract class PdfObjectBase {

    protected PdfDocument document;
    private int objectNumber;
    protected String resourceName;

    protected PdfObjectBase(PdfDocument document) {
        this.document = document;
        objectNumber = document.nextObjectNumber();
        // This calls an overridable method from the constructor, so an override must not read
        // subclass fields, which are still unset here.
        if (isResource()) {
            resourceName = generateResourceName();
        }
    }

    PdfDocument getDocument() {
        return document;
    }

    int getId() {
        return objectNumber;
    }

    String getReference() {
        // Generation is always 0, so object 12 yields "12 0 R".
        return CharRepeater.format("{0} 0 R", objectNumber);
    }

    boolean isResource() {
        return getResourceType() != 0;
    }

    String getResourceName() {
        return resourceName;
    }

    // 0 means this object is not a resource
    int getResourceType() {
        return 0;
    }

    /**
     * @param writer Writer to write to.
     */
    public abstract void writeTo(PdfWriter writer) throws Exception;

    protected String generateResourceName() {
        if (!isResource()) {
            throw new IllegalStateException("Tried to generate a resource name not being a resource.");
        }
        if (resourceName != null) {
            return resourceName;
        }
        // The name is the type's prefix plus the document's current count for that type plus one;
        // a count of 2 gives suffix 3.
        return CharRepeater.format("{0}{1}", ResourcePrefixes.getPrefix(getResourceType()), document.getResourceCounts().getCount(getResourceType()) + 1);
    }

    protected PdfReference getObjectReference() {
        // An xref reference exists only when encryption is enabled; otherwise callers receive
        // null.
        return document.getEncryption().isEnabled() ?
                document.getXrefTable().getReference(getId(), 0) :
                null;
    }
}
