package render.decoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.pspdfkit.ui.drawable.PdfDrawable;
import com.pspdfkit.utils.Size;

import app.bitmap.RefCountedBitmap;
import io.reactivex.rxjava3.core.Single;
import render.request.RenderRequest;

/**
 * Renders a page request into a bitmap. The PDF renderer itself is not rebuilt here: the page is its
 * paper colour, with the request's drawables drawn over it. The request's bitmap gives the output size;
 * without one the page is rendered at its size divided by the sample size.
 */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    /** The rendered bitmap itself. */
    public static Single<Bitmap> render(final RenderRequest request) {
        return decode(request).map(RefCountedBitmap::getBitmap);
    }

    public static Single<RefCountedBitmap> decode(final RenderRequest request) {
        return Single.fromCallable(() -> {
            Bitmap bitmap = request.bitmap;
            if (bitmap == null) {
                Size pageSize = request.document.getPageSize(request.pageIndex);
                int sampleSize = Math.max(1, request.sampleSize);
                bitmap = Bitmap.createBitmap(Math.max(1, (int) (pageSize.width / sampleSize)),
                        Math.max(1, (int) (pageSize.height / sampleSize)), Bitmap.Config.ARGB_8888);
            }
            bitmap.eraseColor(request.paperColor);
            Canvas canvas = new Canvas(bitmap);
            for (PdfDrawable drawable : request.renderedDrawables) {
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                drawable.draw(canvas);
            }
            return new RefCountedBitmap(bitmap);
        });
    }
}
