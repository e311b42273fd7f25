package bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import app.bitmap.BitmapCompressRequest;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Loads an image for a stamp annotation: decodes it and hands on its compressed bytes with its size. */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    /**
     * Reads and decodes the image at the uri off the main thread. Images with transparency are kept as PNG,
     * others become JPEG. Fails with an IOException when the uri can't be read or holds no image.
     */
    public static Single<BitmapCompressRequest> load(Context context, Uri uri) {
        return Single.fromCallable(() -> {
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = in != null ? BitmapFactory.decodeStream(in) : null;
            }
            if (bitmap == null) {
                throw new IOException("Can't decode an image from " + uri);
            }
            Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(format, 90, out);
            BitmapCompressRequest request = new BitmapCompressRequest(out.toByteArray(), bitmap.getWidth(), bitmap.getHeight(), format);
            bitmap.recycle();
            return request;
        }).subscribeOn(Schedulers.io());
    }
}
