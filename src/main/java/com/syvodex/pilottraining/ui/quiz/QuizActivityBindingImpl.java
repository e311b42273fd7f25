/*
 * Keeps the progress bar and the content frame of the activity_quiz layout in step with the view
 * model's loading state. The constructor finds the views once through mapBindings. After that,
 * invalidateAll, setVm and property-change callbacks from the observed model each set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits. When any of the
 * three low bits is set, it reads isLoading and applies opposite visibilities to the two views.
 * Every read and write of mDirtyFlags happens under a lock on the binding itself.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public class QuizActivityBindingImpl extends QuizActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots 3 through 10 of the bindings array; slots 0 to 2 have no entry here,
    // so mapBindings finds them through their layout tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.question_drawer_layout, 3);
    sViewsWithIds.put(R.id.dismissPopup, 4);
    sViewsWithIds.put(R.id.headerText, 5);
    sViewsWithIds.put(R.id.gradeText, 6);
    sViewsWithIds.put(R.id.saveAndQuitText, 7);
    sViewsWithIds.put(R.id.exitNoSave, 8);
    sViewsWithIds.put(R.id.exitNoSaveDiv, 9);
    sViewsWithIds.put(R.id.cancelText, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public QuizActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the size of the bindings array, one slot per view the constructor reads, indices 0 to
    // 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private QuizActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot: slot 0 holds the view model, registered in setVm and dispatched in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (com.syvodex.pilottraining.util.progress.TestableProgressBar) bindings[2]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the lookup tags of the three tag-located views; the root is then tagged so it can be
    // matched back to this binding.
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pass applies the loading state even
    // before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing: 0x4 alone is enough, because the only mask executeBindings
        // tests is 0x7, which contains it.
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
    // Only variable id 216 is accepted and routes to setVm; any other id returns false so the
    // caller knows nothing was set.
    if (216 == variableId) {
      setVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm) {
    // Moves the observation in slot 0 from the previous model to this one, so a replaced model's
    // changes no longer reach onFieldChange.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners of this binding that variable 216 changed, then schedules executeBindings.
    notifyPropertyChanged(216);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered slot, so every other slot id is reported as unhandled.
        return onChangeVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm, int fieldId) {
    // fieldId 0 reports that all properties changed and is treated like a new model (bit 0x1);
    // returning true makes the base class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 77) {
      // fieldId 77 sets bit 0x2, which is also inside the 0x7 mask, so it re-reads isLoading.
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
    synchronized(this) {
      // Copying and zeroing under the lock keeps any bits set while views are being updated for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isLoading = false;
    boolean vmIsVisible = false;
    com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;

    // Any of the bits 0x1, 0x2 or 0x4 triggers the read; after invalidateAll the flags are 0x4,
    // and 0x4 & 0x7 is non-zero.
    if ((dirtyFlags & 0x7L) != 0) {

        // With no model, isLoading stays false, so the content frame is shown and the progress bar
        // hidden.
        if (vm != null) {
          // read vm.isLoading
          isLoading = vm.isLoading();
        }
        // The two flags are always opposites, one for the progress bar and one for the content
        // frame.
        vmIsVisible =  !(isLoading);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.progressBar, isLoading);
      com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.rootLayout, vmIsVisible);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
