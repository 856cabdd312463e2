package crypto.support;

import java.net.URL;

/**
 * Holds the value of an internal entity.
 */
public class InternalEntity extends InternalEntityBase {

	protected final Locator locator;
	final char[] content;

	String contentString = null;

	public InternalEntity(Locator where, String name, URL documentURL,
	                      char[] content, Locator locator) {
		super(where, name, documentURL);
		this.content = content;
		this.locator = locator;
	}

	public static InternalEntity fromString(String name, String value) {
		return fromChars(name, value.toCharArray());
	}

	public static InternalEntity fromChars(String name, char[] value) {
		// Entities built from a string or array use the empty location as both declaration and own
		// locator, and have no document URL.
		EntityLocation where = EntityLocation.getEmptyLocation();
		return new InternalEntity(where, name, null, value, where);
	}

	@Override
	public String getNotationName() {
		return null;
	}

	@Override
	public String getPublicId() {
		return null;
	}

	@Override
	public String getText() {
		// The string is built on the first call and cached, so later changes to the content array
		// are not reflected. An empty array maps to "".
		if (contentString == null)
			contentString =
					content.length == 0 ? "" : new String(content);
		return contentString;
	}

	@Override
	public String getSystemId() {
		return null;
	}

	/** Indicates the type of reference.
	 * @return false
	 */
	@Override
	public boolean isExternal() {
		return false;
	}

	/** Indicates that this is a parsed entity
	 * @return true
	 */
	@Override
	public boolean isParsed() {
		return true;
	}

	/**
	 * Return an input source which contains my data.
	 */
	@Override
	public EntityBase createInputSource(EntityBase pe,
	                                    InputResolver inputResolver,
	                                    ParseOptions options, int initialUnits) {
		// Reads the whole content array from index 0, with this entity's locator as the starting
		// location.
		return CharInputSource.create(
				pe,
				mName,
				content,
				0,
				content.length,
				locator,
				null
		);
	}
}
