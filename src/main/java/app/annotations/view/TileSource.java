/*
 * Pairs a plain render request with the ref-counted bitmap for it. The Bitmap overload wraps a raw
 * bitmap in a new RefCountedBitmap.
 */
package app.annotations.view;

import android.graphics.Bitmap;

import app.bitmap.RefCountedBitmap;
import render.request.PlainRenderRequest;

public final class TileSource {

    public final RefCountedBitmap bitmap;

    public final PlainRenderRequest renderRequest;

    public TileSource(PlainRenderRequest plainRenderRequest, RefCountedBitmap refCountedBitmap) {
        this.bitmap = refCountedBitmap;
        this.renderRequest = plainRenderRequest;
    }

    public TileSource(PlainRenderRequest plainRenderRequest, Bitmap bitmap) {
        this.bitmap = new RefCountedBitmap(bitmap);
        this.renderRequest = plainRenderRequest;
    }
}
