/*
 * Tests how objects made on one PdfDocument are numbered and named: each new object takes the next
 * number in creation order, and soft masks also get image resource names.
 */
package crypto.support;

import static org.junit.Assert.*;

import org.junit.Test;

public class PdfObjectBaseTest {

    @Test
    public void numbersObjectsAndNamesResources() {
        PdfDocument document = new PdfDocument();
        PdfByteStream stream = new PdfByteStream(document);
        SoftMask first = new SoftMask(document, new byte[1], 1, 1);
        SoftMask second = new SoftMask(document, new byte[1], 1, 1);
        // The byte stream is object 1, first is 2 and second is 3; the byte stream has no resource
        // name, so the masks count from Im1.
        assertEquals("1 0 R", stream.getReference());
        assertEquals("3 0 R", second.getReference());
        assertNull(stream.getResourceName());
        assertEquals("Im1", first.getResourceName());
        assertEquals("Im2", second.getResourceName());
    }

    @Test
    public void givesObjectReferenceOnlyWhenEncrypted() {
        PdfDocument document = new PdfDocument();
        PdfByteStream stream = new PdfByteStream(document);
        assertNull(stream.getObjectReference());
        // The same stream is expected to gain an object reference once encryption is enabled on
        // its document.
        document.getEncryption().setEnabled(true);
        assertNotNull(stream.getObjectReference());
    }
}
