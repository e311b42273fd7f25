/*
 * add removes the first equal element beforehand, so re-adding an item moves it to the end. The
 * initial capacity is 50.
 */
package app.annotation.layout;

import java.io.Serializable;
import java.util.ArrayList;

public final class UniqueArrayList<T> extends ArrayList<T> implements Cloneable, Serializable {
    public UniqueArrayList() {
        super(50);
    }

    @Override
    public final boolean add(T item) {
        remove(item);
        return super.add(item);
    }
}
