/*
 * Holds raw bytes with the width, height and compression format to use; the constructor takes
 * width before height.
 */
package app.bitmap;

import android.graphics.Bitmap;

public final class BitmapCompressRequest {
    public final byte[] data;
    public final Bitmap.CompressFormat format;
    public final int height;
    public final int width;

    public BitmapCompressRequest(byte[] bArr, int i, int i2, Bitmap.CompressFormat compressFormat) {
        this.data = bArr;
        this.width = i;
        this.height = i2;
        this.format = compressFormat;
    }
}
