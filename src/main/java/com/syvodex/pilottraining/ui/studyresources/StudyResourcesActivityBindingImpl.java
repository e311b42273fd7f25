/*
 * Concrete binding for activity_study_resource. The constructor uses mapBindings to find the root
 * RelativeLayout and three views by id. It passes the views to the superclass, clears the root's
 * tag, attaches itself to the root and invalidates, so a first pass is requested. No view reads
 * the view model. executeBindings only resets the dirty flags, and setVm only stores the
 * reference. Every read and write of mDirtyFlags inside methods happens under the instance lock.
 */
package com.syvodex.pilottraining.ui.studyresources;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

public class StudyResourcesActivityBindingImpl extends StudyResourcesActivityBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 3 index the array from mapBindings. The array is sized 4 so that slot 0 can hold
    // the root view.
    sViewsWithIds.put(R.id.app_toolbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.container, 3);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;
  public StudyResourcesActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private StudyResourcesActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass parameter order (app bar, container, toolbar) differs from slot order. That
    // is why the indices read 1, 3, 2.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
    // The root RelativeLayout gets no public field. It is kept here so its tag can be cleared
    // before setRootTag.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only flag set here. executeBindings clears all bits whichever are set.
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
    // Only stores the reference. It makes no updateRegistration call, sets no dirty bit and
    // requests no rebind.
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
      // Nothing is written to any view. Resetting the flags is the whole effect of a binding pass.
      mDirtyFlags = 0;
    }
  }
}
