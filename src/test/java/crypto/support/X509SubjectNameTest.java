/*
 * Tests X509SubjectName: a name taken from a certificate and one parsed from text must be equal
 * and hash alike, the element it writes must read back as an equal name, and an element with
 * another tag must be refused.
 */
package crypto.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class X509SubjectNameTest {

    // A self-signed certificate for "CN=Test User, O=Example, C=DE", made with keytool.
    private static final String PEM = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBgDCCASagAwIBAgIJAIsOZfqEGdxeMAoGCCqGSM49BAMCMDMxCzAJBgNVBAYT"
            + "AkRFMRAwDgYDVQQKEwdFeGFtcGxlMRIwEAYDVQQDEwlUZXN0IFVzZXIwIBcNMjYx"
            + "MjE3MDAxNjI5WhgPMjEyNjExMjMwMDE2MjlaMDMxCzAJBgNVBAYTAkRFMRAwDgYD"
            + "VQQKEwdFeGFtcGxlMRIwEAYDVQQDEwlUZXN0IFVzZXIwWTATBgcqhkjOPQIBBggq"
            + "hkjOPQMBBwNCAARlaCiBRnC18EwmnfNlUNU4uZmO5QNZIj7f8BbQAB/ghhaJrrVh"
            + "XBx56w497d1JGeD0t0qWoa8w7iQKQep+/fLloyEwHzAdBgNVHQ4EFgQUiFXOIIoz"
            + "3+q6zkzEJuvF0LfK9QkwCgYIKoZIzj0EAwIDSAAwRQIhAMg0LDrzqTL60LF44Ipr"
            + "NfViv3fVj1igSbOQHNxL4lroAiBzGTGPAxKYMl5mHacXgnz150nl9gnzPpIbp1qn"
            + "fktWeg==\n-----END CERTIFICATE-----\n";

    /**
     * JUnit 4 creates a new instance for each test, so each test starts with its own empty DOM
     * document.
     */
    private final Document document;

    /**
     * Declared to throw because creating a document builder can fail with a configuration
     * exception.
     */
    public X509SubjectNameTest() throws Exception {
        document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    }

    @Test
    public void namesFromCertificateAndTextCompareAndAreWritten() throws Exception {
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(PEM.getBytes("US-ASCII")));
        X509SubjectName fromCert = new X509SubjectName(document, cert);
        // The text differs in case, in spaces around separators and in the double space inside the
        // name, so the expected equality needs all of these to be ignored.
        X509SubjectName fromText = new X509SubjectName(document, "cn=test  user ,O=EXAMPLE,  c=de");
        assertEquals(fromCert, fromText);
        // Equal names must also give equal hash codes, or they would break hash-based collections.
        assertEquals(fromCert.hashCode(), fromText.hashCode());
        assertNotEquals(fromCert, new X509SubjectName(document, "CN=Other User, O=Example, C=DE"));
        // Text that is not a distinguished name is still accepted and compares equal to the same
        // text.
        assertEquals(new X509SubjectName(document, "no name"), new X509SubjectName(document, "no name"));

        // Appending makes the written element the document's root, which the next line reads back.
        document.appendChild(fromCert.getElement());
        Element written = document.getDocumentElement();
        assertEquals("X509SubjectName", written.getTagName());
        // Reading the written element back with a null second argument must give a name equal to
        // the one written.
        assertEquals(fromCert, new X509SubjectName(written, null));
    }

    @Test(expected = XmlElementException.class)
    public void refusesAnElementOfAnotherName() throws Exception {
        // Only an element named X509SubjectName is accepted; this one must throw
        // XmlElementException.
        new X509SubjectName(document.createElement("X509IssuerSerial"), null);
    }
}
