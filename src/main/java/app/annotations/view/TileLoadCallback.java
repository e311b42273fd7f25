/*
 * Takes a tile's decoded bitmap on the main thread, stores it and marks the tile rendered. When
 * that completes the layer's current set, it releases the previous tiles, notifies the view's
 * listeners with RenderDetail.Detail and posts a redraw.
 */
package app.annotations.view;

import android.graphics.Bitmap;

import androidx.core.view.ViewCompat;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import app.annotation.layout.DisposableUtils;
import app.annotations.touch.RenderDetail;
import app.core.SdkSingletons;

public final class TileLoadCallback implements Consumer {

    /**
     * Weak references keep a pending render from holding the layer or the tile in memory. If
     * either has been collected, the result is dropped.
     */
    public final WeakReference layerReference;

    public final WeakReference tileReference;

    public TileLoadCallback(PdfTileLayer layer, Tile tile) {
        this.layerReference = new WeakReference<>(layer);
        this.tileReference = new WeakReference<>(tile);
    }

    @Override
    public final void accept(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Tile tile = (Tile) this.tileReference.get();
        PdfTileLayer layer = (PdfTileLayer) this.layerReference.get();
        if (tile != null && layer != null) {
            tile.bitmap = bitmap;
            tile.rendered = true;
            // The loop stops at the first unrendered tile, and only reaching the end releases the
            // previous tiles; for example, with 6 tiles of which 5 are rendered, nothing is
            // released yet.
            if (!layer.tiles.isEmpty()) {
                Iterator it = layer.tiles.iterator();
                // Once every current tile is rendered, the previous tiles are no longer needed.
                do {
                    if (!it.hasNext()) {
                        Iterator it2 = layer.previousTiles.iterator();
                        while (it2.hasNext()) {
                            Tile previousTile = (Tile) it2.next();
                            DisposableUtils.dispose(previousTile.renderDisposable);
                            previousTile.renderDisposable = null;
                            previousTile.rendered = false;
                            SdkSingletons.getBitmapCache().releaseBitmap(previousTile.bitmap);
                            previousTile.bitmap = null;
                        }
                        layer.previousTiles.clear();
                        layer.previousZoom = 0.0f;
                        layer.view.notifyListeners(RenderDetail.Detail);
                        ViewCompat.postInvalidateOnAnimation(layer.view);
                        break;
                    }
                } while (((Tile) it.next()).rendered);
            }
            // Posts a redraw for every delivered bitmap, even when the set is still incomplete.
            ViewCompat.postInvalidateOnAnimation(layer.view);
        }
    }
}
