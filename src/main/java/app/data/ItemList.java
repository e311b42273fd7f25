/*
 * Wraps a list of items; the constructor keeps the given list itself rather than a copy.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;

public final class ItemList {
    public final List items;

    public ItemList(ArrayList arrayList) {
        this.items = arrayList;
    }
}
