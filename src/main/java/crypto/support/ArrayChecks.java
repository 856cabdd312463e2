/*
 * Rejects with IllegalArgumentException an array that is null or holds a null item; an empty array
 * passes.
 */
package crypto.support;

import java.util.Arrays;

class ArrayChecks {

    static void validate(Object[] items) {
        if (items == null || Arrays.asList(items).contains(null)) {
            throw new IllegalArgumentException("The array or one of its items is null.");
        }
    }
}
