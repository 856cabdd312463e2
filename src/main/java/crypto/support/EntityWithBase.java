package crypto.support;

/**
 * An entity declaration with a base URI: by default its system id.
 */
public class EntityWithBase {

	final String systemId;

	public EntityWithBase(Locator where, String name, String publicId,
	                      String systemId) {
		this.systemId = systemId;
	}

	public String getBaseURI() {
		return systemId;
	}
}
