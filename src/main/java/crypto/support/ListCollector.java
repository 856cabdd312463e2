package crypto.support;

import java.util.ArrayList;

/**
 * Subclasses implement collect, which is passed an ArrayList to work on.
 */
abstract class ListCollector {
    abstract void collect(ArrayList items);
}
