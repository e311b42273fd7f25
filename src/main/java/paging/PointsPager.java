/*
 * Serves a point list to the native pager in slices. get copies up to length items from offset,
 * and size reports the total.
 */
package paging;

import app.data.ItemList;

import com.pspdfkit.internal.jni.NativePointsPager;

import java.util.ArrayList;

public final class PointsPager extends NativePointsPager {

    public final ItemList points;

    public PointsPager(ArrayList points) {
        this.points = new ItemList(points);
    }

    @Override
    public final ArrayList get(int offset, int length) {
        ArrayList result = new ArrayList<>(length);
        int size = points.items.size();
        // Stops at the list end, so a slice past it comes back short or empty. Example: offset 8
        // and length 5 on 10 points returns items 8 and 9.
        for (int index = offset; index < Math.min(offset + length, size); index++) {
            result.add(points.items.get(index));
        }
        return result;
    }

    @Override
    public final int size() {
        return points.items.size();
    }
}
