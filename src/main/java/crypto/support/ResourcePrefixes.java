package crypto.support;

/**
 * Resource types and the prefixes of their resource names.
 */
class ResourcePrefixes {
    static final int XOBJECT = 1;

    private static final String[] PREFIXES = { null, "Im" };

    static String getPrefix(int resourceType) {
        return PREFIXES[resourceType];
    }
}
