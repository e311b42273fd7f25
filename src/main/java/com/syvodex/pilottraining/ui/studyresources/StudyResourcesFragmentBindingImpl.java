/*
 * Concrete binding for fragment_study_resources, and the only one here that observes its view
 * model. setVm registers the model as local field 0, sets dirty bit 0x1, notifies listeners of id
 * 216 and requests a rebind. Later property changes arrive through onFieldChange and onChangeVm,
 * which set bit 0x1 or 0x2 depending on the field id. executeBindings takes and clears the flags
 * under the lock, then tests them against masks. It reads getCourse and getDisplayedStudyResources
 * as needed, and pushes the list into the document RecyclerView through
 * RecyclerViewAdapters.setItems.
 */
package com.syvodex.pilottraining.ui.studyresources;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters;

import java.util.List;

public class StudyResourcesFragmentBindingImpl extends StudyResourcesFragmentBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 1 is not listed here, yet the constructor reads it as the document RecyclerView.
    // mapBindings is sized 10 to cover slots 0 through 9.
    sViewsWithIds.put(R.id.start_guideline, 2);
    sViewsWithIds.put(R.id.end_guideline, 3);
    sViewsWithIds.put(R.id.document_title, 4);
    sViewsWithIds.put(R.id.extra_apps_title, 5);
    sViewsWithIds.put(R.id.faab4ufly, 6);
    sViewsWithIds.put(R.id.title, 7);
    sViewsWithIds.put(R.id.airmapdrone, 8);
    sViewsWithIds.put(R.id.title2, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;
  public StudyResourcesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private StudyResourcesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    // The document view and the root ConstraintLayout have their tags cleared. setRootTag then
    // stores this binding on the root.
    this.document.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 is set by no change callback, but it falls inside both masks 0xd and 0xb. A full
        // invalidate therefore reads the course and refreshes the list.
        mDirtyFlags = 0x8L;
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
    // Registers Vm as observable local field 0, so its property changes reach onFieldChange with
    // localFieldId 0.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding that id 216 changed, then schedules executeBindings.
    notifyPropertyChanged(216);
    super.requestRebind();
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
      // Field id 0 sets bit 0x1, the same bit setVm sets. Both the course read and the list update
      // then run.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // Ids 27 and 46 both set bit 0x2, which lies only in mask 0xb. The list is re-read and
      // re-applied, but getCourse is not called. Returning true reports that the change affects
      // this binding.
      case 27: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 46: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock. Changes that arrive during the pass then set
    // fresh bits for a later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    List<StudyResourceModel> vmGetDisplayedStudyResources = null;
    // mVm is read once into a local, so every read in this pass uses the same view model.
    com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;

    if ((dirtyFlags & 0xfL) != 0) {


      // Mask 0xd covers bits 0x1, 0x4 and 0x8. The value getCourse returns is discarded.
      if ((dirtyFlags & 0xdL) != 0) {

        if (vm != null) {
          // read vm.course
          vm.getCourse();
        }
      }
      // Mask 0xb covers bits 0x1, 0x2 and 0x8. For example, with only 0x2 set after a change of
      // field 27, this branch runs and the previous one does not.
      if ((dirtyFlags & 0xbL) != 0) {

        if (vm != null) {
          // read vm.displayedStudyResources
          vmGetDisplayedStudyResources = vm.getDisplayedStudyResources();
        }
      }
    }
    if ((dirtyFlags & 0xbL) != 0) {
      // When vm is null the list stays null and is still passed to setItems. The call is not
      // skipped.
      RecyclerViewAdapters.setItems(this.document, vmGetDisplayedStudyResources);
    }
  }
}
