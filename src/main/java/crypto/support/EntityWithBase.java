package crypto.support;

/**
 * An entity declaration with a base URI: by default its system id.
 */
public class EntityWithBase {

	final Locator location;
	final String name;
	final String publicId;
	final String systemId;

	public EntityWithBase(Locator where, String name, String publicId,
	                      String systemId) {
		this.location = where;
		this.name = name;
		this.publicId = publicId;
		this.systemId = systemId;
	}

	public String getBaseURI() {
		return systemId;
	}
}
