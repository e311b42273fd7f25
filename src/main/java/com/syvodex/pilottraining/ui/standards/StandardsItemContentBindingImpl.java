/*
 * Drives the standards item binding. The constructor locates the views through mapBindings,
 * creates one click callback and marks everything dirty. Each setter stores a value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, writes the item's name into the section text and attaches the click callback, but only on
 * full invalidation. A click on the row reaches _internalCallbackOnClick, which passes the current
 * item to the current listener if one is set.
 */
package com.syvodex.pilottraining.ui.standards;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserStandardsContent;
import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.ui.standarddrawer.StandardsAdapter;

public class StandardsItemContentBindingImpl extends StandardsItemContentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns slots 2 to 4 of the bindings array to the views that have ids but no expression; slots
   * 0 and 1 are the root layout and the section text, whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.start_guideline, 2);
    sViewsWithIds.put(R.id.end_guideline, 3);
    sViewsWithIds.put(R.id.selection_highlighter, 4);
  }
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback26;

  /**
   * Five slots: 0 root ConstraintLayout, 1 section TextView, 2 start guideline, 3 end guideline, 4
   * selection highlighter, matching the casts in the private constructor below.
   */
  public StandardsItemContentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private StandardsItemContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.section.setTag(null);
    this.tableOfContentItem.setTag(null);
    setRootTag(root);
    // listeners
    mCallback26 = new OnClickListener(this, 1);
    // Runs last so that the first binding pass sees flag 0x4 and sets both the text and the click
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x4 alone satisfies every check in executeBindings: it
        // lies inside the 0x5 text mask and is the only bit tested for the click listener.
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
    // 197 is the id setUsc passes to notifyPropertyChanged, and 22 is the one setClickListener
    // passes. Any other id returns false, telling the caller the variable is not part of this
    // layout. A value of the wrong type throws ClassCastException at the cast.
    if (197 == variableId) {
      setUsc((com.syvodex.pilottraining.data.model.UserStandardsContent) variable);
    }
    else if (22 == variableId) {
      setClickListener((com.syvodex.pilottraining.ui.standarddrawer.StandardsAdapter.ClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setUsc(@Nullable UserStandardsContent Usc) {
    this.mUsc = Usc;
    synchronized(this) {
      // Bit 0x1 makes the next executeBindings reread the name; the lock keeps this update from
      // racing with executeBindings clearing the flags.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(197);
    super.requestRebind();
  }
  public void setClickListener(@Nullable StandardsAdapter.ClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Bit 0x2 is recorded, but executeBindings never tests it, because the click path reads
      // mClickListener at the moment of the click.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter that runs during this pass sets a fresh
      // bit and triggers its own rebind, so the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    UserStandardsContent usc = mUsc;
    StandardsAdapter.ClickListener clickListener = mClickListener;
    java.lang.String uscName = null;
    // 0x5 covers usc (0x1) or invalidate-all (0x4). For example, after only setClickListener the
    // flags are 0x2, and 0x2 & 0x5 is 0, so the text is left alone. A null usc leaves the name
    // null, and that null is passed to setText.
    if((dirtyFlags & 0x5L) != 0) {

      if (usc != null) {
        // read usc.name
        uscName = usc.getName();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.section, uscName);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // Attached only on full invalidation, since mCallback26 never changes and reads the current
      // fields itself on each click.
      this.tableOfContentItem.setOnClickListener(mCallback26);
    }
  }

  /**
   * sourceId is the 1 given when mCallback26 was built and is not inspected. A null item is passed
   * to onItemClicked unchanged, while a null listener drops the click.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

    UserStandardsContent usc = mUsc;
    StandardsAdapter.ClickListener clickListener = mClickListener;
    // clickListener != null
    boolean clickListenerJavaLangObjectNull = false;

    clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {

      clickListener.onItemClicked(usc);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): usc
      flag 1 (0x2L): clickListener
      flag 2 (0x4L): invalidate all
  flag mapping end*/
}
