/*
 * Base for undo executors bound to one edit class, which the registry uses as its key.
 * notifyListener reports each handled edit to the optional listener.
 */
package app.undo;

import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import app.annotation.layout.Preconditions2;

public abstract class AbstractUndoExecutor implements UndoExecutor
{
    /**
     * Registry key; it is checked non-null in the constructor.
     */
    public final Class editClass;
    public final UndoExecutorListener listener;

    /**
     * Binds to CompositeEdit with no listener.
     */
    public AbstractUndoExecutor() {
        this(CompositeEdit.class, null);
    }

    public AbstractUndoExecutor(Class editClass, UndoExecutorListener listener)
    {
        Preconditions2.checkNotNull(editClass, "editClass");
        this.editClass = editClass;
        this.listener = listener;
    }

    /**
     * Does nothing without a listener; otherwise execute runs later on the Android main thread,
     * and any exception it throws is logged, not rethrown.
     */
    public final void notifyListener(final Edit edit) {
        if(listener == null) {
            return;
        }
        Observable.just(listener)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener1 -> {
                    try {
                        listener1.execute(AbstractUndoExecutor.this, edit);
                    } catch (Exception exception) {
                        PdfLog.e("PSPDFKit.UndoRedo", exception, "UndoExecutorListener listener threw unexpected exception");
                    }
                });
    }

    public abstract void undo(Edit edit);

    public abstract void redo(Edit edit);
}
