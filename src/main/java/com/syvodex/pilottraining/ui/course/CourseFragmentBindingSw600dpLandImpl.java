/*
 * Drives this course fragment layout from a course view model, and binds only the progress
 * container's visibility. setVm registers the model as observable slot 0 and sets a dirty bit, and
 * onFieldChange adds bits when the model reports changes. executeBindings then takes and clears
 * the bits under the instance lock, reads isLoading and shows or hides the container.
 */
package com.syvodex.pilottraining.ui.course;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syvodex.pilottraining.R;

public class CourseFragmentBindingSw600dpLandImpl extends CourseFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.games_tab_layout, 4);
    sViewsWithIds.put(R.id.course_pager, 5);
    // Slots 2 to 6 are located by id; slot 0 (content root) and slot 1 (progress container) come
    // from tagged views.
    sViewsWithIds.put(R.id.progress_bar, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout contentRoot;

  // Notify that all the values have changed.
  private long mDirtyFlags = -1L;

  public CourseFragmentBindingSw600dpLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CourseFragmentBindingSw600dpLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[2]
        , (ViewPager) bindings[5]
        , (TabLayout) bindings[4]
        , (ProgressBar) bindings[6]
        , (RelativeLayout) bindings[1]
        , (Toolbar) bindings[3]
        );
    this.contentRoot = (ConstraintLayout) bindings[0];
    this.contentRoot.setTag(null);
    this.progressBarContainer.setTag(null);
    setRootTag(root);
    // Forces an initial pass, so the container gets a visibility even when no model is set; with
    // none it is GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 marks a full refresh; together with 0x1 and 0x2 it fills the mask 0x7 checked in
      // executeBindings.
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
    // 216 is the id of the "vm" binding variable
    if (216 == variableId) {
      setVm((CourseViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable CourseViewModel Vm) {
    // Registering slot 0 moves change listening from any earlier model to this one; passing null
    // only unregisters.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(216);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((CourseViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 sets bit 0x1 and field id 77 sets 0x2; other ids return false and cause no rebind.
   */
  private boolean onChangeVm(CourseViewModel Vm, int fieldId) {
    // 0 means every property of the view model changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 77) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under one lock keeps changes made during the pass as bits for
    // the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxVmLoading = false;
    int vmLoadingProgressBarContainerAndroidVisibility = 0;
    CourseViewModel vm = mVm;

    // Any of 0x1, 0x2 or 0x4 triggers a recompute; for example, a model whose isLoading returns
    // false with flags 0x2 yields GONE.
    if ((dirtyFlags & 0x7L) != 0) {



        // Without a model, loading stays false and the container resolves to GONE.
        if (vm != null) {
          // read vm.loading
          androidxDatabindingViewDataBindingSafeUnboxVmLoading = vm.isLoading();
        }
      if((dirtyFlags & 0x7L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxVmLoading) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
        // read vm.loading ? View.VISIBLE : View.GONE
        vmLoadingProgressBarContainerAndroidVisibility = (androidxDatabindingViewDataBindingSafeUnboxVmLoading) ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Only passes with a tracked bit write visibility; a pass with flags 0 leaves the container
      // as it was.
      this.progressBarContainer.setVisibility(vmLoadingProgressBarContainerAndroidVisibility);
    }
  }
}
