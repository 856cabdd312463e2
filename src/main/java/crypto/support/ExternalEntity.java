/*
 * Holds the public and system ids and base URL of an entity read from an external source, together
 * with its reading state: text buffer, offset, position, line number and marks. saveState and
 * restoreState copy those six fields to and from a LocationState, so a reader can snapshot its
 * place and return to it. createEndLocation turns the current marks into an EntityLocation, and
 * createLocation chains in the parent's end location so that locations nest through included
 * entities.
 */
package crypto.support;

import java.net.URL;

/**
 * An entity input that comes from an external source, identified by
 * public and system ids.
 */
public abstract class ExternalEntity extends EntityBase {

	final String publicId;
	final String systemId;
	protected URL baseUrl;

	// location information
	/** The buffered input characters */
	protected char[] text;
	/** The offset within the text array */
	protected int textOffset;
	long position = 0L;
	int lineNumber = 1;
	int startMark = 0;
	int endMark = 0;
	transient EntityLocation cachedNode = null;

	protected ExternalEntity(EntityBase parent, final String name,
	                         final String publicId, final String systemId,
	                         URL inputUrl) {
		super(parent, name);
		this.systemId = systemId;
		this.publicId = publicId;
		this.baseUrl = inputUrl;
	}

	@Override
	public URL getBaseUrl() {
		return baseUrl;
	}

	public String getPublicId() {
		return publicId;
	}

	@Override
	public String getSystemId() {
		return systemId;
	}

	@Override
	public void restoreState(LocationState buf) {
		// Copies the same six fields that saveState writes; a field added to one must be added to
		// the other.
		text = buf.text;
		textOffset = buf.textOffset;
		endMark = buf.endMark;
		position = buf.position;
		lineNumber = buf.lineNumber;
		startMark = buf.startMark;
	}

	@Override
	public void saveState(LocationState buf) {
		buf.text = text;
		buf.textOffset = textOffset;
		buf.endMark = endMark;
		buf.position = position;
		buf.lineNumber = lineNumber;
		buf.startMark = startMark;
	}

	/**
	 * Get a location for what we are currently parsing.
	 */
	@Override
	protected final EntityLocation createEndLocation() {
		// The offset is position plus endMark minus one, and the column is the mark span plus one:
		// with position 100, startMark 10 and endMark 15, this gives offset 114 and column 6.
		return createLocation(position + endMark - 1, lineNumber, endMark
				- startMark + 1);
	}

	@Override
	public final EntityLocation createLocation(long position, int lineNumber,
	                                           int columnNumber) {
		EntityLocation parentLoc = null;
		if (parent != null) {
			if (cachedNode == null)
				cachedNode = parent.createEndLocation();

			parentLoc = parent.createEndLocation();
		}
		return new EntityLocation(parentLoc, getPublicId(), //
				getSystemId(), //
				(int) position, lineNumber, columnNumber);
	}
}
