package crypto.support;

import java.io.IOException;
import java.net.URL;

/**
 * The declaration of an entity: its name, URL and ids.
 */
public abstract class EntityDeclaration {

	final String mName;
	final URL entityUrl;
	final String publicId;
	final String systemId;

	public EntityDeclaration(Locator where, String name, URL entityUrl,
	                         String publicId, String systemId) {
		this.mName = name;
		this.entityUrl = entityUrl;
		this.publicId = publicId;
		this.systemId = systemId;
	}

	public String getPublicId() {
		return publicId;
	}

	public String getSystemId() {
		return systemId;
	}

	public abstract String getNotationName();

	public abstract boolean isParsed();

	/**
	 * Returns an input source that reads this entity, inside the input source pe.
	 */
	public abstract EntityBase createInputSource(EntityBase pe,
	                                             InputResolver inputResolver,
	                                             ParseOptions options, int initialUnits)
			throws IOException, ExceptionBase;
}
