/*
 * Renders a zoomed page as a grid of bitmap tiles over the visible area, each tile half the
 * display's width and height. updateTiles is the entry point. If every current tile has finished
 * rendering, it keeps them as previous tiles; otherwise it releases them. It then builds and
 * starts rendering a new tile set on the coordinator pool and publishes that set on the main
 * thread. Dropped tiles return their bitmaps to the shared bitmap cache, whether dropped by
 * clearTiles, recycle, a cancelled build or TileLoadCallback. zoom and previousZoom hold the scale
 * each list was built for, with 0 meaning no tiles.
 */
package app.annotations.view;

import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;

import androidx.core.view.ViewCompat;

import com.pspdfkit.utils.Size;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.annotation.layout.DisposableUtils;
import app.annotation.layout.ObjectPool;
import app.annotations.touch.BasePageRenderer;
import app.annotations.touch.PageRenderState;
import app.annotations.touch.PageView;
import app.core.SdkSingletons;
import app.util.concurrent.PriorityExecutor;
import app.util.concurrent.ThreadPool;

public final class PdfTileLayer extends BasePageRenderer {

    /**
     * Scale of the state the current tiles were built for, read by Tile.render. It is 0 when there
     * are none.
     */
    public float zoom = 0.0f;

    /**
     * Scale recorded when the current tiles were moved to previousTiles. It is 0 when there are
     * none.
     */
    public float previousZoom = 0.0f;

    /**
     * Set from the page view's local visible rect in the constructor. It gives both the grid
     * origin and the intersection test for tiles.
     */
    public final Rect visibleRect = new Rect();

    public final ArrayList<Tile> tiles = new ArrayList<>(9);

    /**
     * Fully rendered tiles from the former set. They are held until every tile in tiles is
     * rendered.
     */
    public final ArrayList<Tile> previousTiles = new ArrayList<>(9);

    /**
     * Grid rects from the last createTiles call, borrowed from rectPool and returned at the start
     * of the next build. Each Tile copies its rect, so reusing these rects does not change it.
     */
    public final ArrayList<Rect> tileRects = new ArrayList<>(18);

    public final ObjectPool<Rect> rectPool = new ObjectPool<>(() -> new Rect());

    /**
     * Pool created with size 1 for building tiles. It is shut down in finalize.
     */
    public final ThreadPool tileThreadPool = SdkSingletons.getSessionState().createPool(1, "tile-coordinator");

    public final int tileWidth;

    public final int tileHeight;

    public final Paint paint = new Paint();

    public Disposable tilesDisposable;

    public PdfTileLayer(PageView pageView, DisplayMetrics displayMetrics) {
        super(pageView);
        this.visibleRect.set(pageView.getLocalVisibleRect());
        // Half the display size; for example, a 1080 px wide display gives 540 px wide tiles. The
        // bitmap cache is set to this size so each acquired bitmap fits one tile.
        this.tileWidth = displayMetrics.widthPixels / 2;
        this.tileHeight = displayMetrics.heightPixels / 2;
        SdkSingletons.getBitmapCache().setBitmapSize(this.tileWidth, this.tileHeight);
    }

    /**
     * Cancels pending renders and returns bitmaps for both lists, and resets both zooms to 0. The
     * view is redrawn only if current tiles were removed.
     */
    public final void clearTiles() {
        Iterator it = this.previousTiles.iterator();
        while (it.hasNext()) {
            Tile tile = (Tile) it.next();
            DisposableUtils.dispose(tile.renderDisposable);
            tile.renderDisposable = null;
            tile.rendered = false;
            SdkSingletons.getBitmapCache().releaseBitmap(tile.bitmap);
            tile.bitmap = null;
        }
        this.previousTiles.clear();
        this.previousZoom = 0.0f;
        boolean hadTiles = !this.tiles.isEmpty();
        Iterator it2 = this.tiles.iterator();
        while (it2.hasNext()) {
            Tile tile2 = (Tile) it2.next();
            DisposableUtils.dispose(tile2.renderDisposable);
            tile2.renderDisposable = null;
            tile2.rendered = false;
            SdkSingletons.getBitmapCache().releaseBitmap(tile2.bitmap);
            tile2.bitmap = null;
        }
        this.tiles.clear();
        this.zoom = 0.0f;
        if (hadTiles) {
            ViewCompat.postInvalidateOnAnimation(this.view);
        }
    }

    @Override
    public final void recycle() {
        this.state = null;
        // The build in flight is disposed before the lists are cleared, so its doOnDispose
        // releases any tiles it had already made.
        DisposableUtils.dispose(this.tilesDisposable);
        this.tilesDisposable = null;
        clearTiles();
    }

    @Override
    public final void finalize() throws Throwable {
        this.tileThreadPool.shutdown();
        super.finalize();
    }

    /**
     * Runs on the coordinator pool. Builds tile-sized rects covering the page at the state's
     * scale, keeps those that intersect visibleRect and starts rendering them. When state is null
     * the grid is not rebuilt, and the rects from the last call are used.
     */
    public final List<Tile> createTiles(PageRenderState renderState) {
        int left;
        ArrayList<Tile> arrayList = new ArrayList<>(9);
        PageRenderState currentState = this.state;
        if (currentState != null) {
            this.rectPool.releaseAll(this.tileRects);
            this.tileRects.clear();
            // The tile grid starts half a tile before the visible area and is aligned to the tile size.
            int startLeft = this.visibleRect.left - (this.tileWidth / 2);
            int top = this.visibleRect.top - (this.tileHeight / 2);
            // A positive start is moved left by whole tiles; for example, with tileWidth 540 and
            // visible left 1000, startLeft is 730 and 730/540 is 1, so left becomes 730-1080 =
            // -350. A start at 0 or below is kept as is.
            if (startLeft > 0) {
                left = startLeft - (this.tileWidth * ((startLeft / this.tileWidth) + 1));
            } else {
                left = startLeft;
            }
            if (top > 0) {
                top -= (this.tileHeight * ((top / this.tileHeight) + 1));
            }
            float zoom = currentState.scale;
            Size size = currentState.unscaledPageLayoutSize;
            int pageWidth = (int) (size.width * zoom);
            int pageHeight = (int) (size.height * zoom);
            // Counts whole tiles from the origin to the page's far edge. The loops add one column
            // and one row for the remainder; for example, 350 plus a 2000 px page width is 2350,
            // and 2350/540 is 4, so 5 columns.
            int columns = (Math.abs(left) + pageWidth) / this.tileWidth;
            int rows = (Math.abs(top) + pageHeight) / this.tileHeight;
            for (int column = 0; column < columns + 1; column++) {
                for (int row = 0; row < rows + 1; row++) {
                    int tileLeft = (column * this.tileWidth) + left;
                    int tileTop = (row * this.tileHeight) + top;
                    Rect rect = this.rectPool.acquire();
                    rect.set(tileLeft, tileTop, this.tileWidth + tileLeft, this.tileHeight + tileTop);
                    this.tileRects.add(rect);
                }
            }
        }
        Iterator<Rect> it = this.tileRects.iterator();
        while (it.hasNext()) {
            Rect next = it.next();
            // Tiles are made only for rects touching the visible area. Each Tile acquires its own
            // bitmap in its constructor.
            if (Rect.intersects(next, this.visibleRect)) {
                arrayList.add(new Tile(this, renderState, next));
            }
        }
        Iterator<Tile> it2 = arrayList.iterator();
        while (it2.hasNext()) {
            // render only schedules a delayed decode, so this returns before any bitmap is ready.
            it2.next().render();
        }
        return arrayList;
    }

    /**
     * Starts a new tile set for the current state. It does nothing while state is null.
     */
    public final void updateTiles() {
        PageRenderState state = this.state;
        if (state != null) {
            // Fully rendered tiles are kept as previous tiles until the new ones are ready.
            moveRenderedTiles:
            {
                if (!this.tiles.isEmpty()) {
                    Iterator it = this.tiles.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            Iterator it2 = this.previousTiles.iterator();
                            while (it2.hasNext()) {
                                Tile tile = (Tile) it2.next();
                                DisposableUtils.dispose(tile.renderDisposable);
                                tile.renderDisposable = null;
                                tile.rendered = false;
                                SdkSingletons.getBitmapCache().releaseBitmap(tile.bitmap);
                                tile.bitmap = null;
                            }
                            this.previousTiles.clear();
                            this.previousZoom = 0.0f;
                            // The same Tile objects stay in tiles until the clear below, and their
                            // bitmaps stay acquired by previousTiles.
                            this.previousTiles.addAll(this.tiles);
                            this.previousZoom = this.zoom;
                            break moveRenderedTiles;
                        } else if (!((Tile) it.next()).rendered) {
                            break;
                        }
                    }
                }
                Iterator it3 = this.tiles.iterator();
                while (it3.hasNext()) {
                    Tile tile2 = (Tile) it3.next();
                    DisposableUtils.dispose(tile2.renderDisposable);
                    tile2.renderDisposable = null;
                    tile2.rendered = false;
                    SdkSingletons.getBitmapCache().releaseBitmap(tile2.bitmap);
                    tile2.bitmap = null;
                }
            }
            this.tiles.clear();
            // Set before the build because Tile.render reads layer.zoom to size its request.
            this.zoom = state.scale;
            DisposableUtils.dispose(this.tilesDisposable);
            // pending holds tiles built but not yet published, and cancelled records disposal.
            // Since both release paths use getAndSet(null), only one of them gets a given list.
            AtomicReference<List<Tile>> pending = new AtomicReference<>();
            AtomicBoolean cancelled = new AtomicBoolean();
            Single<List<Tile>> single = Single.fromCallable(() -> {
                List<Tile> created = createTiles(state);
                pending.set(created);
                // If disposal came before pending was set, doOnDispose found nothing, so the
                // builder releases its own tiles here.
                if (cancelled.get()) {
                    releaseTiles(pending.getAndSet(null));
                }
                return created;
            });
            // Builds run on the coordinator pool through a PriorityExecutor with priority 5. The
            // result is published on the main thread.
            this.tilesDisposable = single.subscribeOn(new PriorityExecutor(this.tileThreadPool, 5)).observeOn(AndroidSchedulers.mainThread()).doOnDispose(() -> {
                cancelled.set(true);
                releaseTiles(pending.getAndSet(null));
            }).subscribe(list -> {
                // Clearing pending first means a later dispose of this finished chain releases
                // nothing.
                pending.set(null);
                this.tiles.clear();
                this.tiles.addAll(list);
            });
        }
    }

    /**
     * Applies the same release steps as clearTiles to one list. Null means nothing is pending.
     */
    private void releaseTiles(List<Tile> list) {
        if (list == null) {
            return;
        }
        for (Tile tile : list) {
            DisposableUtils.dispose(tile.renderDisposable);
            tile.renderDisposable = null;
            tile.rendered = false;
            SdkSingletons.getBitmapCache().releaseBitmap(tile.bitmap);
            tile.bitmap = null;
        }
    }
}
