/*
 * Shows the FrameLayout root only when the bound ThumbnailCardModel is a review quiz. Changes are
 * bits in mDirtyFlags: 0x1 for a new item and 0x2 for a full invalidate. Setters set a bit and
 * request a rebind. executeBindings then updates visibility.
 */
package com.syvodex.pilottraining.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

/**
 * Shows the mark (slot 0, the root) only for a review quiz card; the label (slot 1) is found by its id.
 */
public class ReviewQuizThumbnailLayoutBindingImpl extends ReviewQuizThumbnailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The label goes into bindings slot 1, which the constructor's TextView cast reads.
        sViewsWithIds.put(R.id.review_quiz_label, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ReviewQuizThumbnailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the slot count, which must cover the highest index placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ReviewQuizThumbnailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it makes executeBindings redo the visibility even
                // when no item was set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same id that setItem passes to notifyPropertyChanged; any other id returns false and
        // leaves the binding unchanged.
        if (74 == variableId) {
            setItem((com.syvodex.pilottraining.ui.component.ThumbnailCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.syvodex.pilottraining.ui.component.ThumbnailCardModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setItem arriving during binding sets a
            // fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvodex.pilottraining.ui.component.ThumbnailCardModel item = mItem;
        boolean itemIsReviewQuiz = false;
        // 0x3 covers both bits. With a null item, itemIsReviewQuiz stays false, so the root is
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.isReviewQuiz
                itemIsReviewQuiz = item.isReviewQuiz();
            }
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.mboundView0, itemIsReviewQuiz);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
