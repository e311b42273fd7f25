/*
 * Drives the quiz screen of fragment_quiz from a QuizViewModel: title, timer text and visibility,
 * question id, location text, progress, and the enabled look of the next and previous buttons.
 * Views are found once in the constructor. Changes then flow in three ways: invalidateAll sets bit
 * 0x8000, setVm sets bit 0x1, and onChangeVm maps each observed property id to one or more bits.
 * executeBindings snapshots and clears those bits, reads only the model getters whose mask
 * matches, then writes only the views whose mask matches. Clicks on the close, previous and next
 * views arrive through _internalCallbackOnClick. The toolbar navigation click goes through the
 * reusable Function0Impl.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class QuizFragmentBindingImpl extends QuizFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only four views are found by id (slots 10 to 13); slots 0 through 9 are located by their
    // layout tags, which the constructor later clears.
    sViewsWithIds.put(R.id.quiz_app_bar, 10);
    sViewsWithIds.put(R.id.popup_anchor, 11);
    sViewsWithIds.put(R.id.pager, 12);
    sViewsWithIds.put(R.id.bottom_bar, 13);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  @Nullable
  private Function0Impl mVmOnQuestionsClickKotlinJvmFunctionsFunction0;

  public QuizFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots, indices 0 to 13, cover the highest index the constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private QuizFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Array slots map onto constructor parameters in declaration order; the four nulls fill fields
    // for which this layout supplies no view.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (androidx.viewpager.widget.ViewPager) bindings[12]
        , (android.view.View) bindings[11]
        , (android.widget.ProgressBar) bindings[6]
        , (com.google.android.material.appbar.AppBarLayout) bindings[10]
        , (android.widget.TextView) null
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) null
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) null
        , (android.widget.TextView) null
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    this.closeButton.setTag(null);
    this.flashcardLocation.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.progressBar.setTag(null);
    this.quizIdNumber.setTag(null);
    this.quizNextButton.setTag(null);
    this.quizPreviousButton.setTag(null);
    this.quizTimer.setTag(null);
    this.quizTitle.setTag(null);
    this.quizToolbar.setTag(null);
    // Tagging the root lets the same view be matched back to this binding later.
    setRootTag(root);
    // listeners
    mCallback128 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
    // The ids 1, 2 and 3 are the sourceId values switched on in _internalCallbackOnClick: 1 is the
    // close button, 2 previous and 3 next.
    mCallback126 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
    mCallback127 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
    // Bit 0x8000 is the only one that attaches the click listeners, so this call must come after
    // the callbacks above exist.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8000 is part of every mask tested in executeBindings, so a full invalidation refreshes
        // every view and re-attaches the listeners.
        mDirtyFlags = 0x8000L;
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
    // Variable id 216 is the only one accepted; anything else returns false.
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
    // Switches observation in slot 0 to the new model, after which its property changes arrive in
    // onFieldChange.
    updateRegistration(0, Vm);
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x1 appears in every mask except the listener mask 0x8000, so a new model refreshes
      // all model-driven views. Listeners are not re-attached because they read mVm at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(216);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVm((com.syvodex.pilottraining.ui.quiz.QuizViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVm(com.syvodex.pilottraining.ui.quiz.QuizViewModel Vm, int fieldId) {
    // fieldId 0 (all properties) maps to 0x1 like a new model; an unknown id returns false and
    // triggers no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 125) {
      // Both 125 and 145 set 0x2, which only the title mask 0x8003 tests.
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 145) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 87) {
      synchronized(this) {
          // 0x4 drives only the timer text (mask 0x8005).
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 185) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 179) {
      synchronized(this) {
          // 0x8 drives only the timer visibility (mask 0x8009).
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 157) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 114) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 127) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 111) {
      synchronized(this) {
          // 0x1d0 is 0x100 | 0x80 | 0x40 | 0x10, so this one property refreshes the next button,
          // the location text, the previous button and the question id.
          mDirtyFlags |= 0x1d0L;
      }
      return true;
    }
    else if (fieldId == 124) {
      synchronized(this) {
          // 0xa0 is 0x80 | 0x20, refreshing the location text and the progress value.
          mDirtyFlags |= 0xa0L;
      }
      return true;
    }
    else if (fieldId == 106) {
      synchronized(this) {
          // 0x20 updates only progressBar (mask 0x8021).
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 115) {
      synchronized(this) {
          // 0x40 updates only the previous button (mask 0x8041).
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 78) {
      synchronized(this) {
          // 0x80 updates only flashcardLocation (mask 0x8081).
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 98) {
      synchronized(this) {
          // 0x100 updates only the next button (mask 0x8101).
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The shared field is reset before any view is touched, so bits set by callbacks during this
      // pass wait for the next one.
      mDirtyFlags = 0;
    }
    // These defaults are what the views receive when vm is null: null strings, false flags and 0
    // progress.
    boolean vmIsShowQuizTimer = false;
    java.lang.String vmLocation = null;
    boolean vmIsNextEnabled = false;
    com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
    boolean vmPreviousEnabled = false;
    java.lang.String vmShortUUID = null;
    Function0Impl vmOnQuestionsClickKotlinJvmFunctionsFunction0 = null;
    java.lang.String vmQuizHeader = null;
    java.lang.String vmTestTimeRemainingText = null;
    int vmPosition = 0;
    int vmPercentageComplete = 0;

    if ((dirtyFlags & 0x9001L) != 0) {
        if (vm != null) {
          // read vm.quizMode
          vm.getQuizMode();
        }
    }
    if ((dirtyFlags & 0x8801L) != 0) {
        if (vm != null) {
          // read vm.testMode
          vm.isTestMode();
        }
    }
    if ((dirtyFlags & 0xa001L) != 0) {
        if (vm != null) {
          // read vm.presentationMode
          vm.getPresentationMode();
        }
    }
    if ((dirtyFlags & 0x8021L) != 0) {
        if (vm != null) {
          // read vm.percentageComplete
          vmPercentageComplete = vm.getPercentageComplete();
        }
    }
    if ((dirtyFlags & 0x8009L) != 0) {
        if (vm != null) {
          // read vm.showQuizTimer
          vmIsShowQuizTimer = vm.isShowQuizTimer();
        }
    }
    if ((dirtyFlags & 0x8081L) != 0) {
        if (vm != null) {
          // read vm.location
          vmLocation = vm.getLocation();
        }
    }
    if ((dirtyFlags & 0xc001L) != 0) {
        if (vm != null) {
          // read vm.questions
          vm.getQuestions();
        }
    }
    if ((dirtyFlags & 0x8005L) != 0) {
        if (vm != null) {
          // read vm.testTimeRemainingText
          vmTestTimeRemainingText = vm.getTestTimeRemainingText();
        }
    }
    if ((dirtyFlags & 0x8401L) != 0) {
        if (vm != null) {
          // read vm.millisUntilFinished
          vm.getMillisUntilFinished();
        }
    }
    if ((dirtyFlags & 0x8003L) != 0) {
        if (vm != null) {
          // read vm.quizHeader
          vmQuizHeader = vm.getQuizHeader();
        }
    }
    if ((dirtyFlags & 0x8001L) != 0) {
        // One Function0Impl is reused across passes and pointed at the current model, so a rebind
        // allocates nothing new.
        if (vm != null) {
            // reuse one click handler and point it at the current view model
            if (mVmOnQuestionsClickKotlinJvmFunctionsFunction0 == null) {
                mVmOnQuestionsClickKotlinJvmFunctionsFunction0 = new Function0Impl();
            }
            vmOnQuestionsClickKotlinJvmFunctionsFunction0 = mVmOnQuestionsClickKotlinJvmFunctionsFunction0.setValue(vm);
        }
    }
    if ((dirtyFlags & 0x8041L) != 0) {
        if (vm != null) {
          // read vm.previousEnabled
          vmPreviousEnabled = vm.isPreviousEnabled();
        }
    }
    if ((dirtyFlags & 0x8101L) != 0) {
        if (vm != null) {
          // read vm.isNextEnabled
          vmIsNextEnabled = vm.isNextEnabled();
        }
    }
    if ((dirtyFlags & 0x8011L) != 0) {
        // getShortUUID takes the position, so both are read together under bit 0x10; for example,
        // fieldId 111 sets 0x10 and refreshes quizIdNumber.
        if (vm != null) {
          // read vm.position
          vmPosition = vm.getPosition();
          // read vm.shortUUID
          vmShortUUID = vm.getShortUUID(vmPosition);
        }
    }
    if ((dirtyFlags & 0x8201L) != 0) {
        if (vm != null) {
          // read vm.sessionType
          vm.getSessionType();
        }
    }
    // Runs only on full invalidation; the callbacks look up mVm on each click, so a later setVm
    // needs no re-attachment.
    if ((dirtyFlags & 0x8000L) != 0) {

        // The next and previous views are cast to Button here, which throws if the layout gives
        // them another type.
        this.closeButton.setOnClickListener(mCallback126);
        ((Button) this.quizNextButton).setOnClickListener(mCallback128);
        ((Button) this.quizPreviousButton).setOnClickListener(mCallback127);
    }
    if ((dirtyFlags & 0x8081L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flashcardLocation, vmLocation);
    }
    if ((dirtyFlags & 0x8021L) != 0) {

        this.progressBar.setProgress(vmPercentageComplete);
    }
    if ((dirtyFlags & 0x8011L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizIdNumber, vmShortUUID);
    }
    if ((dirtyFlags & 0x8101L) != 0) {

        // Receives false when there is no model, the same as a disabled button.
        com.syvodex.pilottraining.util.databinding.GlideViewAdapters.setAlphaEnabled((android.widget.Button) this.quizNextButton, vmIsNextEnabled);
    }
    if ((dirtyFlags & 0x8041L) != 0) {

        com.syvodex.pilottraining.util.databinding.GlideViewAdapters.setAlphaEnabled((android.widget.Button) this.quizPreviousButton, vmPreviousEnabled);
    }
    if ((dirtyFlags & 0x8005L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizTimer, vmTestTimeRemainingText);
    }
    if ((dirtyFlags & 0x8009L) != 0) {

        com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.quizTimer, vmIsShowQuizTimer);
    }
    if ((dirtyFlags & 0x8003L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quizTitle, vmQuizHeader);
    }
    if ((dirtyFlags & 0x8001L) != 0) {

        // Without a model the variable is still null, so the toolbar receives no listener.
        com.syvodex.pilottraining.util.databinding.ToolbarViewAdapters.setNavigationOnClickListener(this.quizToolbar, vmOnQuestionsClickKotlinJvmFunctionsFunction0);
    }
  }
  // Listener Stub Implementations
  public static class Function0Impl implements Function0<Unit> {
        /**
         * The model the toolbar click forwards to; it is replaced on each setValue call.
         */
        private com.syvodex.pilottraining.ui.quiz.QuizViewModel value;
        @Override
        public kotlin.Unit invoke() {
            // value is non-null here, since executeBindings calls setValue only with a non-null
            // model, and only the returned instance is installed.
            value.onQuestionsClick();
            return null;
        }

        public Function0Impl setValue(com.syvodex.pilottraining.ui.quiz.QuizViewModel value) {
            this.value = value;
            // Returning null for a null model gives the toolbar adapter no listener instead of one
            // bound to nothing.
            return value == null ? null : this;
        }
    }
  // callback impls
  private final android.view.View.OnClickListener mCallback128;
  /**
   * Attached to closeButton; dispatches with sourceId 1.
   */
  private final android.view.View.OnClickListener mCallback126;
  /**
   * Attached to quizPreviousButton; dispatches with sourceId 2.
   */
  private final android.view.View.OnClickListener mCallback127;
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // sourceId 3 comes from mCallback128 on quizNextButton; the other two ids match the fields
    // above.
    switch(sourceId) {
      case 3: {
        // localize variables for thread safety
        com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
        boolean vmJavaLangObjectNull = false;
        // A click that arrives before any model is set, or after setVm(null), does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onNextClick();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
        boolean vmJavaLangObjectNull = false;
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.showDismissMenu();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.syvodex.pilottraining.ui.quiz.QuizViewModel vm = mVm;
        boolean vmJavaLangObjectNull = false;
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onPreviousClick();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
