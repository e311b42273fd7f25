// Stand-in for the PDF SDK native core's tab order of one document provider: widget object numbers, in order.
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public class NativeFormTabOrder {
    private final ArrayList<Integer> widgetIDs;

    public NativeFormTabOrder(ArrayList<Integer> widgetIDs) { this.widgetIDs = widgetIDs; }

    /** Null or empty when the provider specifies no tab order. */
    public ArrayList<Integer> getWidgetIDs() { return widgetIDs; }
}
