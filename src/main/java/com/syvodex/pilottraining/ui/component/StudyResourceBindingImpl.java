/*
 * Implements the study resource row binding. A five-bit mask records which variables changed;
 * executeBindings writes the item's title when the item bit or the no-variable bit is set, and on
 * full passes makes the whole root row clickable. A click calls _internalCallbackOnClick, which
 * passes the current item to the listener. The vm and res setters only store their values, and the
 * listener setter marks a bit that no branch of executeBindings tests.
 */
package com.syvodex.pilottraining.ui.component;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.ui.course.CourseViewModel;
import com.syvodex.pilottraining.ui.studyresources.StudyResourceModel;

public class StudyResourceBindingImpl extends StudyResourceBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback125;

  public StudyResourceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: slot 0 is the LinearLayout root, which also receives the click listener, and slot
    // 1 is the title TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private StudyResourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observable slot 0, which onFieldChange maps to onChangeVm.
    super(bindingComponent, root, 1
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback125 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the no-variable bit of this layout's mapping, and it is part of both masks that
        // executeBindings tests.
        mDirtyFlags = 0x10L;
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
      // Ids other than these four return false.
      if (216 == variableId) {
      setVm((CourseViewModel) variable);
    }
      else if (74 == variableId) {
      setItem((StudyResourceModel) variable);
    }
      else if (76 == variableId) {
      setListener((StudyResourcePdfListener) variable);
    }
      else if (132 == variableId) {
      setRes((Resources) variable);
    }
      else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable CourseViewModel Vm) {
    // Only stores the value. It marks no bit and requests no rebind, and executeBindings never
    // reads mVm.
    this.mVm = Vm;
  }
  @Override
  public void setItem(@Nullable StudyResourceModel Item) {
    this.mItem = Item;
    synchronized(this) {
      // Example: after this call the mask is 0x2, and 0x2 & 0x12 = 2, so the title is rewritten.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable StudyResourcePdfListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      // 0x4 is outside both masks tested in executeBindings, so a pass caused only by this setter
      // changes no view; the click handler picks up the new listener at click time.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }
  @Override
  public void setRes(@Nullable Resources Res) {
    // Stored only; no bit or rebind follows.
    this.mRes = Res;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the view model, is handled; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeVm((CourseViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(CourseViewModel Vm, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks the vm bit 0x1 and returns true; any other field id returns false.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Snapshot and reset under the lock, so a bit set by a setter that runs during the pass
      // waits for the next pass.
      mDirtyFlags = 0;
    }
    StudyResourceModel item = mItem;
    StudyResourcePdfListener listener = mListener;
    String itemTitle = null;

    // 0x12 combines item (0x2) and the no-variable bit (0x10). The vm bit 0x1, listener bit 0x4
    // and res bit 0x8 cannot select either branch.
    if ((dirtyFlags & 0x12L) != 0) {



                // A null item leaves itemTitle null, and the title is then cleared.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // Attached only on full invalidation passes, which makes the whole row the click target.
        this.mboundView0.setOnClickListener(mCallback125);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        TextViewBindingAdapter.setText(this.title, itemTitle);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // item
    StudyResourceModel item = mItem;
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // listener
    StudyResourcePdfListener listener = mListener;



    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {


        listener.onItemClicked(item);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): item
      flag 2 (0x4L): listener
      flag 3 (0x8L): res
      flag 4 (0x10L): null
    flag mapping end*/
}
