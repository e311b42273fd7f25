/*
 * Turns an image Uri into a StampAnnotation centred on a page point. BitmapLoader loads the image,
 * then buildStampAnnotation sizes and places the stamp from the factory's width, height and
 * preserveAspectRatio. These settings default to 250 by 250 with the ratio kept and are public and
 * mutable. reset restores the defaults and returns the factory for chaining. The returned Single
 * emits the annotation without adding it to the document.
 */
package app.annotation.editing;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.bitmap.BitmapCompressRequest;
import bitmap.BitmapLoader;

import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.utils.Size;

import document.PdfDocument2;

import app.annotation.layout.BitmapUtils;
import app.annotation.layout.PageRectUtils;

import io.reactivex.rxjava3.core.Single;

public final class StampAnnotationFactory {

    @NonNull
    public final Context context;
    public float width = 250.0F;
    public float height = 250.0F;
    public boolean preserveAspectRatio = true;

    public StampAnnotationFactory(@NonNull Context context) {
        this.context = context;
    }

    @NonNull
    public final StampAnnotationFactory reset() {
        this.width = 250.0F;
        this.height = 250.0F;
        this.preserveAspectRatio = true;
        return this;
    }

    @NonNull
    public final Single createStamp(@NonNull final PdfDocument2 document, final int pageIndex, @NonNull final PointF position, @NonNull Uri image) {
        // Nothing is loaded until the Single is subscribed. The map step receives the loaded
        // request's pixel width, height and data.
        return BitmapLoader.load(context, image).map(request -> buildStampAnnotation(document, pageIndex, position, request));
    }

    public final StampAnnotation buildStampAnnotation(PdfDocument document, int pageIndex, PointF position, BitmapCompressRequest request) {
        final Size pageSize = document.getPageSize(pageIndex);
        float stampWidth = this.width;
        float stampHeight = this.height;

        // When the ratio is kept and the image's ratio differs from the box's, the image is fitted
        // inside the box. Example: a 1000x500 image in the default 250x250 box has aspect 2 >= 1,
        // so the scale is 250/1000 = 0.25, giving a 250x125 stamp.
        if (this.preserveAspectRatio) {
            float aspectStamp = stampWidth / stampHeight;
            float aspectImage = request.width / (float) request.height;
            if (!PageRectUtils.isSameAspectRatio(aspectStamp, aspectImage)) {
                RectF fill = new RectF(0.0F, 0.0F, stampWidth, stampHeight);
                RectF bitmapRect = new RectF(0.0F, 0.0F, request.width, request.height);

                RectF destinationRect;

                // An image smaller than the box on both sides keeps its own size and is not scaled
                // up; for example, 100x50 becomes a 100x50 stamp.
                if (bitmapRect.width() < fill.width() && bitmapRect.height() < fill.height()) {
                    destinationRect = new RectF(bitmapRect);
                } else {
                    // Scales by width when the image is relatively wider than the box and by
                    // height otherwise, so the whole image fits.
                    float scaleFactor = bitmapRect.width() / bitmapRect.height() >= fill.width() / fill.height() ?  fill.width() / bitmapRect.width() : fill.height() / bitmapRect.height();
                    float destWidth = bitmapRect.width() * scaleFactor;
                    float destHeight = bitmapRect.height() * scaleFactor;
                    // The centring offsets do not matter afterwards, because only the width and
                    // height of this rect are read.
                    float destX = fill.left + (fill.width() - destWidth) / 2.0F;
                    float destY = fill.top + (fill.height() - destHeight) / 2.0F;

                    destinationRect = new RectF(destX, destY, destX + destWidth, destY + destHeight);
                }

                stampWidth = destinationRect.width();
                stampHeight = destinationRect.height();
            }
        }

        // Each side is clamped between 32 and the page size, and on a page narrower than 32 the
        // minimum of 32 wins. Example: 250x125 on a 200-wide page becomes 200x125.
        stampWidth = Math.max(32.0F, Math.min(stampWidth, pageSize.width));
        stampHeight = Math.max(32.0F, Math.min(stampHeight, pageSize.height));

        // Centred on position with y growing upward, so top is position.y plus half the height and
        // lies above bottom, which makes the rect inverted.
        RectF dest = new RectF(position.x - stampWidth / 2.0F, position.y + stampHeight / 2.0F, position.x + stampWidth / 2.0F, position.y - stampHeight / 2.0F);
        // Page bounds use the same inverted order, with top at the page height and bottom at 0.
        RectF invertedPage = new RectF(0.0F, pageSize.height, pageSize.width, 0.0F);
        BitmapUtils.fitInsideInverted(dest, invertedPage);

        StampAnnotation ann = new StampAnnotation(pageIndex, dest, request.data);
        // For an inverted rect, height() is bottom minus top, which is negative, so negating it
        // passes a positive height.
        ann.setRotation(0, new Size(dest.width(), -dest.height()));
        return ann;
    }
}
