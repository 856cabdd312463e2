package crypto.support;

import java.security.cert.X509Certificate;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An XML text element that holds an X.509 subject name. Each read goes through DnNormalizer, so
 * equals and hashCode compare normalized names rather than the raw text.
 */
public class X509SubjectName extends XmlTextElement {

    public X509SubjectName(Element element, String value) throws XmlElementException {
        super(element, value);
    }

    public X509SubjectName(Document document, String value) {
        super(document);
        setText(value);
    }

    public X509SubjectName(Document document, X509Certificate cert) {
        // The certificate's subject name is normalized before it is stored as text.
        this(document, DnNormalizer.normalize(cert.getSubjectDN().getName()));
    }

    public String getSubjectName() {
        // The text is normalized again on each read, so text from the parsing constructor compares
        // the same way as text built here.
        return DnNormalizer.normalize(getText());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof X509SubjectName)) return false;
        return getSubjectName().equals(((X509SubjectName) other).getSubjectName());
    }

    @Override
    public int hashCode() {
        // Hashes the same normalized name that equals compares, so equal objects get equal hash
        // codes.
        int result = 17;
        result = 31 * result + getSubjectName().hashCode();
        return result;
    }

    @Override
    public String getTypeName() {
        return "X509SubjectName";
    }
}
