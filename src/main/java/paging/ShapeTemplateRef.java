/*
 * Pairs a ShapeTemplate with an int index as an immutable value.
 */
package paging;

import androidx.annotation.NonNull;

public final class ShapeTemplateRef {

    public final ShapeTemplate template;
    public final int index;

    public ShapeTemplateRef(@NonNull ShapeTemplate template, int index) {
        this.template = template;
        this.index = index;
    }

}
