package app.annotations.shape;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import app.annotation.layout.DisposableUtils;
import app.core.SdkSingletons;
import app.util.pool.Recyclable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.concurrent.PriorityExecutor;
import app.util.concurrent.ThreadPool;

/**
 * Renders items within a clip rect into one reusable bitmap, off the main thread, and reports
 * readiness.
 */
public final class ShapeRenderer implements Recyclable {
    /**
     * Transform matrix of the items passed in to {@link ShapeRenderer#renderSingle(Rect, List, Matrix, float, long)}
     */
    public final Matrix matrix = new Matrix();

    /**
     * Flag that tells whether the renderer has ready bitmap to supply.
     */
    public boolean ready = false;

    /**
     * Reference to the render thread.
     */
    public final ThreadPool executor;

    /**
     * Bitmap where the render items were rendered.
     */
    public Bitmap bitmap = null;

    /**
     * The area covered by the rendered bitmap.
     */
    public Rect dirtyRect = new Rect();

    /**
     * The paint for the render items, lines etc.
     */
    public final Paint fillPaint;

    /**
     * The paint for the render items, lines etc.
     */
    public final Paint strokePaint;

    /**
     * The canvas the render items are drawn with.
     */
    @NonNull
    public final Canvas canvas = new Canvas();

    /**
     * The pending render task
     */
    public Disposable pending;

    public ShapeRenderer(@NonNull Paint fillPaint, @NonNull Paint strokePaint) {
        // Copies the paints, so later changes to the caller's paints do not affect rendering.
        this.fillPaint = new Paint(fillPaint);
        this.strokePaint = new Paint(strokePaint);
        executor = SdkSingletons.getSessionState().createPool(1, "pspdfkit-shape-render");
    }

    @Override
    public final void recycle() {
        ready = false;

        // Disposing the pending render runs its doOnDispose, which puts unfinished items back to
        // state 2.
        DisposableUtils.dispose(pending);
        pending = null;


        synchronized (this) {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        executor.shutdown();
        super.finalize();
    }

    /**
     * Renders the given items when the renderer has had enough idle time.
     */
    @NonNull
    public final Single<Bitmap> renderSingle(@NonNull Rect clipRect, @NonNull List<RenderItem> items, @NonNull Matrix matrix, float scale, long delayMs) {
        // With no items or an empty clip, only dirtyRect is updated. Single.never() never emits,
        // so a Completable built on it never completes.
        if (items.size() == 0 || clipRect.isEmpty()) {
            dirtyRect = new Rect(clipRect);
            return Single.never();
        }

        ready = false;

        final Rect clip = new Rect(clipRect);
        // A copy of the list, so changes the caller makes during the delay do not affect this
        // render.
        final ArrayList<RenderItem> clonedItems = new ArrayList<>(items);
        this.matrix.set(matrix);

        Single<Bitmap> render = Single.fromCallable(new RenderTask(this, clip, clonedItems, scale, matrix));
        // delaySubscription postpones the start, so disposing within delayMs cancels before any
        // rendering happens. observeOn moves the state updates to the main thread.
        return render.subscribeOn(new PriorityExecutor(executor, 5)).delaySubscription(delayMs, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnSuccess(bitmap -> {
            // Move items from state 2 to state 3
            for (RenderItem item: clonedItems) {
                if (item.getState() == 2) item.setState(3);
            }
            this.bitmap = bitmap;
            this.dirtyRect = clip;
            this.ready = true;
        }).doOnDispose(() -> {
            // Put all items not in state 3 back to state 2
            for (RenderItem item: clonedItems) {
                if (item.getState() != 3) item.setState(2);
            }
        });
    }

    @NonNull
    public final Completable renderCompletable(@NonNull Rect clipRect, @NonNull ArrayList<RenderItem> items, @NonNull Matrix matrix, float scale, long delayMs) {
        // The render starts on each subscription, not when this method is called.
        return Completable.create(emitter -> startRender(clipRect, items, matrix, scale, delayMs, emitter));
    }

    /**
     * Starts the rendering process if there are enough valid items.
     */
    public final void startRender(@NonNull Rect clipRect, @NonNull List<RenderItem> items, @NonNull Matrix matrix, float scale, long delayMs, @NonNull CompletableEmitter emitter) {
        // Any earlier render is cancelled first, so only the latest request completes its emitter.
        ready = false;
        DisposableUtils.dispose(pending);
        pending = null;

        Single<Bitmap> render = renderSingle(clipRect, items, matrix, scale, delayMs);
        pending = render.subscribeWith(new RenderCompletionObserver(this, emitter));
    }
}
