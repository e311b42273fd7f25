/*
 * Fixed clockwise orderings of the four corner positions and the four edge-midpoint positions,
 * starting at the top-left corner and the top edge.
 */
package app.annotation;

import app.geometry.points.PointPosition;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class CornerPositions {

    public static final List cornerPositions = CollectionsKt.listOf(PointPosition.TOP_LEFT, PointPosition.TOP_RIGHT, PointPosition.BOTTOM_RIGHT, PointPosition.BOTTOM_LEFT);
    public static final List edgePositions = CollectionsKt.listOf(PointPosition.TOP_CENTER, PointPosition.CENTER_RIGHT, PointPosition.BOTTOM_CENTER, PointPosition.CENTER_LEFT);
}
