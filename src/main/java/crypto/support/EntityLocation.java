package crypto.support;

/**
 * A location in an entity, chained to the location in the entity that encloses it.
 */
public class EntityLocation implements Locator {

	private static final EntityLocation EMPTY =
			new EntityLocation(null, null, null, -1, -1, -1);

	private final EntityLocation parent;
	private final String publicId;
	private final String systemId;
	final int charOffset;
	final int line;
	final int column;

	public EntityLocation(EntityLocation parent, String publicId, String systemId,
	                      int charOffset, int line, int column) {
		this.parent = parent;
		this.publicId = publicId;
		this.systemId = systemId;
		this.charOffset = charOffset;
		this.line = line;
		this.column = column;
	}

	/**
	 * The shared location of what comes from no source.
	 */
	public static EntityLocation getEmptyLocation() {
		return EMPTY;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		String id = systemId != null ? systemId : publicId;
		if (id != null)
			buf.append(id).append(' ');
		buf.append("line ").append(line)
				.append(", column ").append(column)
				.append(" (char ").append(charOffset).append(')');
		if (parent != null)
			buf.append(", from ").append(parent);
		return buf.toString();
	}
}
