package crypto.support;

import java.net.URL;

/**
 * The declaration of an unparsed entity.
 */
public class UnparsedEntity extends EntityDeclaration {

	final String notationName;

	/**
	 * @param where Location of the entity declaration
	 * @param entityName The name of the entity
	 * @param entityUrl The documentURL of the entity
	 * @param publicId The public id
	 * @param systemId The system id
	 * @param notation The notation name
	 */
	public UnparsedEntity(Locator where, String entityName,
	                      URL entityUrl, String publicId, String systemId,
	                      String notation) {
		super(where, entityName, entityUrl, publicId, systemId);
		// The notation name is stored as given, without a null check.
		notationName = notation;
	}

	/** Returns the notation name. */
	@Override
	public String getNotationName() {
		return notationName;
	}

	/** Indicates that this is NOT a parsed entity.
	 * @return false
	 */
	@Override
	public boolean isParsed() {
		return false;
	}

	@Override
	public EntityBase createInputSource(EntityBase pe,
	                                    InputResolver inputResolver,
	                                    ParseOptions options, int initialUnits) {
		// An unparsed entity has no text to read. Asking it for an input source is always a caller
		// error, so this throws IllegalStateException.
		throw
				new IllegalStateException(
				"Internal error: createInputSource()"
						+ " called for unparsed (external) entity."
		);
	}
}
