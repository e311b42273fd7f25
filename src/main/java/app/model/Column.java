/*
 * Immutable serializable column record holding an index, Offset bounds and a Point2 margin.
 */
package app.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Column {

    public final int index;
    public final Offset bounds;
    public final Point2 margin;
    public static final ColumnCompanion Companion = new ColumnCompanion();

    public Column(int seen1, int index, Offset bounds, Point2 margin) {

       // Bits 0 to 2 of seen1 mark index, bounds and margin as read; mask 7 makes all three
       // required.
       if (7 != (seen1 & 7)) {
          PluginExceptionsKt.throwMissingFieldException(seen1, 7, ColumnSerializer.INSTANCE.getDescriptor());
       }
       this.index = index;
       this.bounds = bounds;
       this.margin = margin;
    }

}
