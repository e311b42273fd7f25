/*
 * Implements the course-item binding. setModel and setListener store their value, set a dirty bit
 * and schedule a rebind. executeBindings later copies the model's thumbnail URL, title and
 * selected flag into the views. The dirty bits in mDirtyFlags are read and written only under
 * synchronized(this). A click on the root view reaches _internalCallbackOnClick, which reads the
 * model and listener current at click time and forwards the model.
 */
package com.syvodex.pilottraining;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CourseItemBindingImpl extends CourseItemBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback122;

    public CourseItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: index 0 is the root ConstraintLayout, 1 the selection indicator,
        // 2 the thumbnail and 3 the title. That mapping is why the super call below takes them out
        // of index order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CourseItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.courseThumbnail.setTag(null);
        this.courseTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback122 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        // Must come after the click callback (source id 1) is created, because the first
        // executeBindings scheduled here is what attaches that callback to the root view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending model or listener bits. That
                // loses nothing: 0x4 passes both checks in executeBindings (0x4 & 0x5 and 0x4 &
                // 0x4 are non-zero), so every view and the click listener get refreshed. It also
                // replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x4L;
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
        // A value of the wrong type for the matched id makes the cast throw ClassCastException.
        if (BR.model == variableId) {
            setModel((com.syvodex.pilottraining.ui.navdrawer.NavDrawerCourse) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.syvodex.pilottraining.ui.navdrawer.NavDrawerFragment.NavDrawerCourseClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.syvodex.pilottraining.ui.navdrawer.NavDrawerCourse Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.syvodex.pilottraining.ui.navdrawer.NavDrawerFragment.NavDrawerCourseClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is set, but no branch of executeBindings tests it, so changing the listener
            // refreshes no view. Clicks still reach the new listener because the callback reads
            // mListener when it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0). Changes made
        // inside the model object therefore trigger no rebind; only a new setModel call does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared together under the lock. A setter that runs during this
            // pass sets a fresh bit and gets a later pass of its own.
            mDirtyFlags = 0;
        }
        java.lang.String modelThumbnailUrl = null;
        com.syvodex.pilottraining.ui.navdrawer.NavDrawerCourse model = mModel;
        java.lang.String modelTitle = null;
        boolean modelSelected = false;
        com.syvodex.pilottraining.ui.navdrawer.NavDrawerFragment.NavDrawerCourseClickListener listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the views receive a null URL, a null title and false for the
                // indicator, rather than keeping their old values.
                if (model != null) {
                    // read model.thumbnailUrl
                    modelThumbnailUrl = model.getThumbnailUrl();
                    // read model.selected
                    modelSelected = model.isSelected();
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.syvodex.pilottraining.util.databinding.GlideViewAdapters.setUrlRounded(this.courseThumbnail, modelThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseTitle, modelTitle);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.selectedIndicator, modelSelected);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback122);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.syvodex.pilottraining.ui.navdrawer.NavDrawerCourse model = mModel;
        com.syvodex.pilottraining.ui.navdrawer.NavDrawerFragment.NavDrawerCourseClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing. A null model is still forwarded when a
        // listener is present.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onNavDrawerCourseClicked(model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
