// Stand-in for the PDF SDK's native point snapper (com.pspdfkit.internal.jni.NativePDFSnapper), which
// snaps a point to the page's drawn geometry. The page content is not analysed here: every snap
// succeeds without a snap point, so callers keep their own point.
package com.pspdfkit.internal.jni;

import android.graphics.PointF;

public final class NativePDFSnapper {
    private final NativePage page;

    private NativePDFSnapper(NativePage page) {
        this.page = page;
    }

    public static NativePDFSnapper create(NativePage page) {
        return new NativePDFSnapper(page);
    }

    public Result snap(PointF point) {
        return new Result(false, null, null);
    }

    /** A snap outcome: an error, or the point snapped to (null when nothing is near). */
    public static final class Result {
        public final boolean hasError;
        public final String error;
        public final SnapPoint snapPoint;

        public Result(boolean hasError, String error, SnapPoint snapPoint) {
            this.hasError = hasError;
            this.error = error;
            this.snapPoint = snapPoint;
        }
    }

    public static final class SnapPoint {
        public final PointF point;

        public SnapPoint(PointF point) {
            this.point = point;
        }
    }
}
