package crypto.support;

import java.net.URL;

/**
 * An entity with a specified baseURI.
 */
public class UriEntity extends EntityWithBase {

	final URL entityUrl;

	/**
	 * @param where Location of the entity
	 * @param name  The name of the entity
	 * @param entityUrl The URL of the base URI for this entity
	 */
	public UriEntity(Locator where, String name, String publicId,
					 String systemId,
					 URL entityUrl) {
		super(where, name, publicId, systemId);
		this.entityUrl = entityUrl;
	}

	/**
	 * A UriReference identifying the source of the stored text.
	 */
	@Override
	public String getBaseURI() {
		// With no entity URL, the inherited base URI stands. Otherwise the URL's external form,
		// e.g. "file:/a/b.xml", is the base.
		if (entityUrl == null)
			return super.getBaseURI();
		return entityUrl.toExternalForm();
	}
}
