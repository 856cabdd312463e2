package crypto.support;

import java.util.Iterator;

/**
 * The code points of a string as Integers, a surrogate pair as one.
 */
class CodePointIterable implements Iterable<Integer> {
    private final String text;

    CodePointIterable(String text) {
        this.text = text;
    }

    @Override
    public Iterator<Integer> iterator() {
        return text.codePoints().iterator();
    }
}
