package annotation.bitmap;

/**
 * Loadable state that can be marked dirty and flagged as pending.
 */
public abstract class LoadableState {
    public boolean pending;
    public boolean dirty;

    public abstract boolean isReady();

    /**
     * Nothing here clears dirty; callers reset the public field.
     */
    public final void markDirty() {
        dirty = true;
    }

    public void onReset() {
        //no-op
    }

    public final boolean isPending() {
        return pending;
    }

    public final void setPending(boolean pending) {
        this.pending = pending;
    }

    /**
     * Loads can't be cancelled unless a subclass overrides this.
     */
    public boolean canCancel() {
        return false;
    }
}
