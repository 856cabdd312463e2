package crypto.support;

import java.util.ArrayList;

class ListUtil {

    static void add(ArrayList list, Object item) {
        list.add(item);
    }
}
