package crypto.support;

import java.net.URL;

/**
 * The input source of one entity, inside the input source of the entity that refers to it.
 */
public abstract class EntityBase {

	final EntityBase parent;

	protected EntityBase(EntityBase parent, String name) {
		this.parent = parent;
	}

	public abstract URL getBaseUrl();

	public abstract String getSystemId();

	public abstract void restoreState(LocationState buf);

	public abstract void saveState(LocationState buf);

	/**
	 * Get a location for what we are currently parsing.
	 */
	protected abstract EntityLocation createEndLocation();

	public abstract EntityLocation createLocation(long position, int lineNumber,
	                                              int columnNumber);
}
