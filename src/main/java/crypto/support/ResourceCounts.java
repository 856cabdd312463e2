package crypto.support;

import java.util.HashMap;
import java.util.Map;

/**
 * How many resources of each type a document has.
 */
class ResourceCounts {
    private final Map<Integer, Integer> counts = new HashMap<>();

    int getCount(int resourceType) {
        return counts.getOrDefault(resourceType, 0);
    }

    void increment(int resourceType) {
        counts.put(resourceType, getCount(resourceType) + 1);
    }
}
