package crypto.support;

import java.net.URL;

/**
 * The declaration of an internal entity, whose value is a literal in the declaring document.
 */
public abstract class InternalEntityBase extends EntityDeclaration {

	public InternalEntityBase(Locator where, String name, URL documentURL) {
		super(where, name, documentURL, null, null);
	}

	public abstract String getText();

	public abstract boolean isExternal();
}
