package crypto.support;

import java.io.IOException;
import java.net.URL;

/**
 * The entity declaration of an external parsed entity.
 */
public class ParsedEntity extends EntityDeclaration {

	/**
	 * @param where Location of the <!ENTITY declaration.
	 * @param name  entity name
	 * @param entityUrl The URL of the entity (could be relative)
	 * @param publicId The public id
	 * @param systemId The system id
	 */
	public ParsedEntity(Locator where, String name,
	                    URL entityUrl, String publicId, String systemId) {
		super(where, name, entityUrl, publicId, systemId);
	}

	/**
	 * Returns null. This is a parsed entity not an unparsed one.
	 * @return null
	 */
	@Override
	public String getNotationName() {
		return null;
	}

	/**
	 * Tells whether this is a parsed entity. Returns true.
	 * @return true
	 */
	@Override
	public boolean isParsed() {
		return true;
	}

	/**
	 * Returns an input source for this entity.
	 * @param pe The parserEntity on behalf of which we are creating
	 * the input source
	 * @param inputResolver A possible wrapper object for the input-
	 * source provider to use
	 * @param options provider for current parse option data
	 * @param initialUnits initial buffer size; 0 means 256
	 */
	@Override
	public EntityBase createInputSource(EntityBase pe,
	                                    InputResolver inputResolver,
	                                    ParseOptions options, int initialUnits)
			throws IOException, ExceptionBase {
		// Zero asks for the default buffer size of 256. Any other value, including a negative one,
		// is passed on unchanged.
		if (initialUnits == 0)
			initialUnits = 256;
		// The declared URL, which may be relative, and both ids go to the loader together with the
		// resolver and options. The result is returned as is.
		return EntityInputLoader.createInput(pe, entityUrl, mName, getPublicId(), getSystemId(),
				inputResolver, options, initialUnits);
	}
}
