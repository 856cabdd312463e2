package crypto.support;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Wraps a DOM element, named by getTypeName(), whose content is text.
 */
public abstract class XmlTextElement {

    private final Element element;

    /**
     * Wraps an existing element; baseUri is where its document came from, which nothing here uses.
     */
    protected XmlTextElement(Element element, String baseUri) throws XmlElementException {
        String name = element.getLocalName() == null ? element.getNodeName() : element.getLocalName();
        if (!name.equals(getTypeName()))
            throw new XmlElementException("Expected " + getTypeName() + " but found " + name);
        this.element = element;
    }

    /**
     * Creates a new element of the document; the caller places it.
     */
    protected XmlTextElement(Document document) {
        element = document.createElement(getTypeName());
    }

    public abstract String getTypeName();

    public Element getElement() {
        return element;
    }

    public String getText() {
        return element.getTextContent();
    }

    public void setText(String text) {
        element.setTextContent(text);
    }
}
