/*
 * Binds the course activity layout. The constructor maps the view tree into four slots, assigns
 * the drawer, coordinator and learning-history views, binds the included content layout and
 * schedules a first pass. A dirty-flag word guarded by the instance lock records pending work:
 * invalidateAll and view-model change notifications set bits, hasPendingBindings tests them, and
 * executeBindings clears them without touching any view.
 */
package com.syvodex.pilottraining.ui.course;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.databinding.ContentCourseBinding;

public class CourseActivityBindingImpl extends CourseActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the learning-history list is found by id, in slot 3; slots 0 to 2 come from the
    // layout's tagged views.
    sViewsWithIds.put(R.id.learning_history_layout, 3);
  }

  // views
  @Nullable
  private final ContentCourseBinding mboundView1;

  // Notify that all the values have changed.
  private long mDirtyFlags = -1L;

  public CourseActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // A slot count of 4 covers the highest index read below, bindings[3].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CourseActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (DrawerLayout) bindings[0]
        , (LinearLayout) bindings[3]
        , (CoordinatorLayout) bindings[1]
        );
    this.drawerLayout.setTag(null);
    // Slot 2 holds the root of the included content layout; when it is absent the nested binding
    // stays null.
    this.mboundView1 = (bindings[2] != null) ? ContentCourseBinding.bind((View) bindings[2]) : null;
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the bit above the single view-model bit 0x1 and marks a full refresh, so
      // hasPendingBindings reports true until the next pass.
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
    // 216 is the id of the "vm" binding variable
    if (216 == variableId) {
      setVm((CourseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * executeBindings in this class reads nothing from the view model, so storing the reference is
   * all this setter does.
   */
  public void setVm(@Nullable CourseViewModel Vm) {
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists; any other id returns false, which tells the base class no rebind is
    // needed.
    switch (localFieldId) {
      case 0 :
        return onChangeVm((CourseViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(CourseViewModel Vm, int fieldId) {
    // 0 means every property of the view model changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, since no view in this layout takes a bound value.
      mDirtyFlags = 0;
    }
  }
}
