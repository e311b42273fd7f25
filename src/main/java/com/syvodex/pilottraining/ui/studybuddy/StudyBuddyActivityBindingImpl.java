/*
 * Concrete binding for activity_studybuddy. The constructor looks up the views by id, fills the
 * superclass fields and marks the binding dirty, so a first binding pass is requested. The layout
 * binds no expressions, so executeBindings only clears the dirty flags. setVm stores the view
 * model without observing it or scheduling a rebind. Each method that touches mDirtyFlags does so
 * under the instance lock. hasPendingBindings reports true from construction until the next
 * executeBindings.
 */
package com.syvodex.pilottraining.ui.studybuddy;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

public class StudyBuddyActivityBindingImpl extends StudyBuddyActivityBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Maps view ids to slots in the bindings array. Slot 0 is left for the root, which is why
    // mapBindings is sized 3.
    sViewsWithIds.put(R.id.root_layout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
  }

  private long mDirtyFlags = -1L;
  public StudyBuddyActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private StudyBuddyActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable local fields, and matches localFieldId 0 in onFieldChange.
    // Slots 0, 1 and 2 fill the drawer, coordinator and toolbar fields in that order.
    super(bindingComponent, root, 1
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    // Clears the root's tag before setRootTag stores this binding on it.
    this.drawerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so the starting all-ones value is replaced by the single bit
        // 0x2. Any nonzero value makes hasPendingBindings return true.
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
      // Only id 216 is accepted and routed to setVm. Any other id returns false, which tells the
      // caller the variable does not belong to this layout.
      if (216 == variableId) {
        setVm((com.syvodex.pilottraining.ui.course.CourseViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.syvodex.pilottraining.ui.course.CourseViewModel Vm) {
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((com.syvodex.pilottraining.ui.course.CourseViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel Vm, int fieldId) {
    switch (fieldId) {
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
