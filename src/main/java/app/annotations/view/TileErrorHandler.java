/*
 * Logs a failed tile render with the tile's rectangle and the failure message. Nothing else
 * changes, so the tile stays unrendered.
 */
package app.annotations.view;

import android.graphics.Rect;

import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.functions.Consumer;

public final class TileErrorHandler implements Consumer {

    public final Rect tileRect;

    public TileErrorHandler(Rect rect) {
        this.tileRect = rect;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        PdfLog.e("PSPDFKit.PdfView", "Failed when trying to render a tile at position " + this.tileRect.toString() + ", reason: " + th.getMessage());
    }
}
