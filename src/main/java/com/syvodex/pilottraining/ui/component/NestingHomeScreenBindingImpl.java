/*
 * Implements the nested course group binding. A long bit mask records which inputs changed, and
 * when executeBindings runs it writes the item's name into the TextView and passes the item's
 * course list to RecyclerViewAdapters.setItems for the horizontal list. setItem marks its bit and
 * requests a rebind. invalidateAll marks the bit that is not tied to any variable, so a full pass
 * happens after construction. Every read and reset of the mask is synchronized on the binding,
 * because setters may run while a pass is in progress.
 */
package com.syvodex.pilottraining.ui.component;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.syvodex.pilottraining.data.model.UserCourseGroup;
import com.syvodex.pilottraining.ui.coursegroups.CourseDisplayGroup;
import com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters;

import java.util.List;

public class NestingHomeScreenBindingImpl extends NestingHomeScreenBinding {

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
  private final ConstraintLayout mboundView0;

  public NestingHomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array. Slot 0 is the ConstraintLayout root, slot 1 is the
    // name TextView and slot 2 is the RecyclerView. The casts in the private constructor depend on
    // these indices.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NestingHomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    // Clears the tag each view carried so mapBindings could find it, which leaves the view tags
    // free after binding.
    this.coursesGroupHorizontal.setTag(null);
    this.itemCourseGroupName.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer has set mDirtyFlags to all ones and replaces that value
    // with 0x4, so the first pass starts from a known state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the 0x4 bit. executeBindings tests the mask 0x5, which covers item and this
        // bit, so this call alone forces both views to be rebound from the current item.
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
    // Any other id leaves variableSet false, which tells the caller that this layout declares no
    // such variable.
    if (74 == variableId) {
      setItem((CourseDisplayGroup) variable);
    }
    else if (76 == variableId) {
      setListener((NestingHomeScreenListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CourseDisplayGroup Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable NestingHomeScreenListener Listener) {
    // Only stores the value. It marks no bit, requests no rebind, and executeBindings never reads
    // mListener.
    this.mListener = Listener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is registered and this method never marks a
    // bit.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot and clears the mask under the lock. A setter that runs during the pass
      // sets its bit again and requests another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemName = null;
    List<UserCourseGroup> itemCourses = null;
    CourseDisplayGroup item = mItem;

    // Example: setItem sets 0x1, and 0x1 & 0x5 = 1, so both the courses and the name are rebound.
    if ((dirtyFlags & 0x5L) != 0) {



                // When the item is null, both locals stay null and are still applied, which clears
                // the text and passes a null list to setItems.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.courses
                    itemCourses = item.getCourses();
                }
        if ((dirtyFlags & 0x5L) != 0) {

            RecyclerViewAdapters.setItems(this.coursesGroupHorizontal, itemCourses);
            TextViewBindingAdapter.setText(this.itemCourseGroupName, itemName);
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): listener
      flag 2 (0x4L): null
    flag mapping end*/
}
