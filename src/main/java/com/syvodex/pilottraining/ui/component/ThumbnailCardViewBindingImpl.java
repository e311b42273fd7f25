/*
 * Fills the thumbnail card's views from a ThumbnailCardModel and forwards three icon clicks to a
 * ThumbnailClickListener. Setters record what changed in the mDirtyFlags bit set and ask for a
 * rebind; executeBindings later takes and clears those bits under a lock, reads every model value
 * once, and pushes them into the views and the nested review quiz layout. Click callbacks are
 * attached only on a full refresh. Each callback object carries a number that
 * _internalCallbackOnClick maps to one listener method, reading mItem and mListener at click time.
 */
package com.syvodex.pilottraining.ui.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public class ThumbnailCardViewBindingImpl extends ThumbnailCardViewBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 18 binding slots; slot 15 is the review_quiz_thumbnail_layout included
        // under the root view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"review_quiz_thumbnail_layout"},
            new int[] {15},
            new int[] {R.layout.review_quiz_thumbnail_layout});
        // Views with an id but no expression still get slots, 16 and 17, so the base class can
        // receive the progress bar and duration containers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar_container, 16);
        sViewsWithIds.put(R.id.duration_container, 17);
    }
    // views
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final com.syvodex.pilottraining.databinding.ReviewQuizThumbnailLayoutBinding mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback148;
    private final android.view.View.OnClickListener mCallback146;
    private final android.view.View.OnClickListener mCallback147;

    public ThumbnailCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ThumbnailCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match those mapBindings filled: for example the root ConstraintLayout
        // is slot 0, the thumbnail slot 1 and the lightbox slot 2.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.FrameLayout) bindings[17]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Tags used while the views were looked up are cleared; only the root keeps one, set by
        // setRootTag, which ties the binding to its root view.
        this.downloadIconContainer.setTag(null);
        this.downloadProgress.setTag(null);
        this.downloadSpinner.setTag(null);
        this.lightbox.setTag(null);
        this.locked.setTag(null);
        // Registers the included layout's binding as contained in this one, so its rebind requests
        // are routed through this binding.
        this.mboundView0 = (com.syvodex.pilottraining.databinding.ReviewQuizThumbnailLayoutBinding) bindings[15];
        setContainedBinding(this.mboundView0);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.name.setTag(null);
        this.progressBar.setTag(null);
        this.thumbnail.setTag(null);
        this.thumbnailCardView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback148 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id handed back to _internalCallbackOnClick: 1 pauses a
        // download, 2 starts one, 3 deletes the downloaded video.
        mCallback146 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        mCallback147 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        // Starts with a full refresh so the first pass fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Bits of mDirtyFlags: 0x1 item changed, 0x2 listener changed, 0x4 everything. The field
     * starts with all bits set, but this call, made from the constructor, replaces that with 0x4
     * alone, which executeBindings treats as both reread the item and attach click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested layout is invalidated too, since its views are not covered by this binding's
        // flags.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can still be pending in the included layout when this binding's own flags are
        // clear.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 74 and 76 are the variable ids of item and listener; any other id returns false and changes
     * nothing, while a value of the wrong type for 74 or 76 throws ClassCastException from the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (74 == variableId) {
            setItem((ThumbnailCardModel) variable);
        }
        else if (76 == variableId) {
            setListener((ThumbnailClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ThumbnailCardModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps bits set by earlier calls that are not yet bound; the lock matches the
            // one executeBindings holds when it takes the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable ThumbnailClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The 0x2 bit matches neither mask in executeBindings, so a new listener updates no
            // view; the click callbacks read mListener when clicked, so they see it anyway.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner so its bindings follow the same lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * No observable fields are tracked (field count 0), so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        int itemDownloadPercentage = 0;
        float itemImageAlpha = 0.0f;
        boolean itemIsProgressBarVisible = false;
        boolean itemLockVisible = false;
        java.lang.String itemChipLabel = null;
        boolean itemIsDurationVisible = false;
        boolean itemIsDownloadedVisible = false;
        com.syvodex.pilottraining.ui.component.ThumbnailCardModel item = mItem;
        int itemProgressPercentage = 0;
        boolean itemIsDownloadingVisible = false;
        com.syvodex.pilottraining.ui.component.ThumbnailClickListener listener = mListener;
        java.lang.String itemUrl = null;
        boolean itemIsChipVisible = false;
        int itemBackgroundColor = 0;
        boolean itemIsDownloadVisible = false;
        java.lang.String itemDurationLabel = null;
        boolean LockInvisibleItemLockVisibleFalse = false;

        // 0x5 selects item changes and full refreshes. With a null item every value keeps its
        // default: null texts, 0 progress, alpha 0.0, color 0 and false flags.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.downloadPercentage
                    itemDownloadPercentage = item.getDownloadPercentage();
                    // read item.imageAlpha
                    itemImageAlpha = item.getImageAlpha();
                    // read item.isProgressBarVisible
                    itemIsProgressBarVisible = item.isProgressBarVisible();
                    // read item.lockVisible
                    itemLockVisible = item.isLockVisible();
                    // read item.chipLabel
                    itemChipLabel = item.getChipLabel();
                    // read item.isDurationVisible
                    itemIsDurationVisible = item.isDurationVisible();
                    // read item.isDownloadedVisible
                    itemIsDownloadedVisible = item.isDownloadedVisible();
                    // read item.progressPercentage
                    itemProgressPercentage = item.getProgressPercentage();
                    // read item.isDownloadingVisible
                    itemIsDownloadingVisible = item.isDownloadingVisible();
                    // read item.url
                    itemUrl = item.getUrl();
                    // read item.isChipVisible
                    itemIsChipVisible = item.isChipVisible();
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.isDownloadVisible
                    itemIsDownloadVisible = item.isDownloadVisible();
                    // read item.durationLabel
                    itemDurationLabel = item.getDurationLabel();
                }


                // read !item.lockVisible
                LockInvisibleItemLockVisibleFalse = !itemLockVisible;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // downloadIconContainer shows exactly when the lock icon is hidden; with a null item
            // lockVisible is false, so the container shows and the lock hides.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.downloadIconContainer, LockInvisibleItemLockVisibleFalse);
            this.downloadProgress.setProgress(itemDownloadPercentage);
            // One downloading flag drives the progress bar, spinner, lightbox and slots 4 and 5
            // together, so they appear and disappear as a group.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.downloadProgress, itemIsDownloadingVisible);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.downloadSpinner, itemIsDownloadingVisible);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.lightbox, itemIsDownloadingVisible);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.locked, itemLockVisible);
            // The same model object goes to the included review quiz layout, whose own pass runs
            // at the end of this method.
            this.mboundView0.setItem(item);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.mboundView11, itemIsDownloadVisible);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.mboundView13, itemIsDownloadedVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, itemDurationLabel);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.mboundView14, itemIsDurationVisible);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.mboundView4, itemIsDownloadingVisible);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.mboundView5, itemIsDownloadingVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemChipLabel);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.mboundView7, itemIsChipVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemTitle);
            this.progressBar.setProgress(itemProgressPercentage);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.progressBar, itemIsProgressBarVisible);
            // The image is loaded through GlideViewAdapters.setUrl with the model's URL, which is
            // null when there is no item.
            com.syvodex.pilottraining.util.databinding.GlideViewAdapters.setUrl(this.thumbnail, itemUrl);
            // The color int is wrapped in a drawable before becoming the root's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.thumbnailCardView, androidx.databinding.adapters.Converters.convertColorToDrawable(itemBackgroundColor));
            // The alpha is applied only when getBuildSdkInt reports 11 or higher, the level from
            // which View.setAlpha exists.
            if (getBuildSdkInt() >= 11) {
                 this.thumbnail.setAlpha(itemImageAlpha);
            }
        }
        // Click listeners are attached only on a full refresh: the callbacks are fixed objects
        // that look up mItem and mListener on each click, so item or listener changes need no
        // reattaching.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView11.setOnClickListener(mCallback147);
            this.mboundView13.setOnClickListener(mCallback148);
            this.mboundView5.setOnClickListener(mCallback146);
        }
        // Runs the included binding's pending work after it received the item above, so it binds
        // the current model in this same pass.
        executeBindingsOn(mboundView0);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads the current item and listener at click time; a null listener drops the
        // click, and a null item is passed on as null.
        switch(sourceId) {
            // Source 3 is the callback on slot 13, the icon shown when the video is downloaded.
            case 3: {
                // item
                com.syvodex.pilottraining.ui.component.ThumbnailCardModel item = mItem;
                // listener
                com.syvodex.pilottraining.ui.component.ThumbnailClickListener listener = mListener;

                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);



                if (listenerJavaLangObjectNull) {


                    listener.onDeleteVideoClicked(item);
                }
                break;
            }
            // Source 1 is the callback on slot 5, one of the views shown while downloading.
            case 1: {
                // item
                com.syvodex.pilottraining.ui.component.ThumbnailCardModel item = mItem;
                // listener
                com.syvodex.pilottraining.ui.component.ThumbnailClickListener listener = mListener;

                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);



                if (listenerJavaLangObjectNull) {


                    listener.onPauseVideoDownloadClicked(item);
                }
                break;
            }
            // Source 2 is the callback on slot 11, the icon shown when isDownloadVisible is true.
            case 2: {
                // item
                com.syvodex.pilottraining.ui.component.ThumbnailCardModel item = mItem;
                // listener
                com.syvodex.pilottraining.ui.component.ThumbnailClickListener listener = mListener;

                // listener != null
                boolean listenerJavaLangObjectNull = (listener) != (null);



                if (listenerJavaLangObjectNull) {


                    listener.onDownloadVideoClicked(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
