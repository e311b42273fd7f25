/*
 * Binds a CourseViewModel to a question-quantity screen made of a toolbar, a tappable container
 * that shows picker text, a NumberPicker whose visibility follows the view model, and a start
 * button. Assigning vm, or a change reported by it, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes those bits and pushes only the affected values to the views.
 * Clicks and picker changes come back through the OnClickListener and OnValueChangeListener
 * helpers, which call the _internalCallback methods with a source id. Those methods read the
 * current mVm and forward to it, or do nothing while it is null.
 */
package com.syvodex.pilottraining.ui.studysession;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.NumberPickerBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.generated.callback.OnValueChangeListener;
import com.syvodex.pilottraining.ui.course.CourseViewModel;
import com.syvodex.pilottraining.util.databinding.ToolbarViewAdapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class QuestionQuantityFragmentBindingImpl extends QuestionQuantityFragmentBinding implements OnClickListener.Listener, OnValueChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression are mapped here to their slots 6 to 9 in
        // the bindings array; slots 0 to 5 are located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.start_guideline, 7);
        sViewsWithIds.put(R.id.end_guideline, 8);
        sViewsWithIds.put(R.id.text, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final Button mStartButton;
    // listeners
    private Function0Impl mVmOnHideQuestionQuantityPickerKotlinJvmFunctionsFunction0;
    /**
     * Each callback carries a source id (start button 3, container 1, picker 2) that the
     * _internalCallback methods switch on, so the ids given in the constructor must match those
     * cases.
     */
    private final View.OnClickListener mStartQuizClickCallback;
    private final View.OnClickListener mPickerTextClickCallback;
    private final NumberPicker.OnValueChangeListener mValueChangeCallback;

    public QuestionQuantityFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array with the layout's views, and the private constructor
        // casts each slot to its widget type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private QuestionQuantityFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only vm, which setVm registers at slot 0.
        super(bindingComponent, root, 1
            , (Guideline) bindings[8]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (NumberPicker) bindings[4]
            , (Guideline) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (Toolbar) bindings[1]
            );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Views found through binding tags get their tags reset to null once they are mapped.
        this.mRootLayout.setTag(null);
        this.mStartButton = (Button) bindings[5];
        this.mStartButton.setTag(null);
        this.numberPickerContainer.setTag(null);
        this.pickerText.setTag(null);
        this.quantityPicker.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mStartQuizClickCallback = new OnClickListener(this, 3);
        mPickerTextClickCallback = new OnClickListener(this, 1);
        mValueChangeCallback = new OnValueChangeListener(this, 2);
        // Construction ends with a full rebind request, so listeners and initial values are
        // applied on the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit, and every mask tested in executeBindings includes
                // it. It replaces the flags rather than ORing into them, which overwrites the
                // all-ones starting value.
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
        // Only the id that setVm also reports is accepted; any other id returns false, telling the
        // caller this layout has no such variable.
        if (216 == variableId) {
            setVm((CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CourseViewModel Vm) {
        // Observes the new view model at local field 0, replacing the previously observed object,
        // so that its property changes reach onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the whole view model as changed, and every section of executeBindings
            // tests it.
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
     * Maps a reported property id to a dirty bit. Id 0 sets 0x1, 109 sets 0x2, which rebinds only
     * the picker text, and 110 sets 0x4, which rebinds only the picker visibility. Returning true
     * asks for a rebind; false ignores the change.
     */
    private boolean onChangeVm(CourseViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 109: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 110: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            // The flags are snapshotted and cleared inside the lock, so a change that arrives
            // while views are updating sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String vmPickerValue = null;
        CourseViewModel vm = mVm;
        int vmPickerVisibleViewVISIBLEViewGONE = 0;
        Function0Impl vmOnHideQuestionQuantityPickerKotlinJvmFunctionsFunction0 = null;

        // 0xf means any of the four bits. Each nested mask selects the inputs of one view
        // property, for example 0xb (0x8, 0x2 and 0x1) for the picker text.
        if ((dirtyFlags & 0xfL) != 0) {

                // The navigation listener depends only on vm itself, so it is rebuilt on 0x1 or
                // 0x8, and one Function0Impl is kept and re-pointed at the current vm. With vm
                // null the local stays null, and the toolbar gets a null listener.
                if ((dirtyFlags & 0x9L) != 0) {
                        if (vm != null) {
                            // reuse the cached navigation listener
                            if (mVmOnHideQuestionQuantityPickerKotlinJvmFunctionsFunction0 == null) {
                                mVmOnHideQuestionQuantityPickerKotlinJvmFunctionsFunction0 = new Function0Impl();
                            }
                            vmOnHideQuestionQuantityPickerKotlinJvmFunctionsFunction0 = mVmOnHideQuestionQuantityPickerKotlinJvmFunctionsFunction0.setValue(vm);
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        if (vm != null) {
                            // read vm.pickerValue
                            vmPickerValue = vm.getPickerValue();
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        boolean vmPickerVisible = false;

                        if (vm != null) {
                            // read vm.pickerVisible
                            vmPickerVisible = vm.getPickerVisible();
                        }
                        if((dirtyFlags & 0xdL) != 0) {
                            if(vmPickerVisible) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }
                        // read vm.pickerVisible ? View.VISIBLE : View.GONE
                        vmPickerVisibleViewVISIBLEViewGONE = ((vmPickerVisible) ? (View.VISIBLE) : (View.GONE));
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full rebind because the listener objects never
            // change; they read mVm at the moment they fire.
            this.mStartButton.setOnClickListener(mStartQuizClickCallback);
            this.numberPickerContainer.setOnClickListener(mPickerTextClickCallback);
            // No inverse listener is passed, so picker changes reach the view model only through
            // mValueChangeCallback and not through two-way binding.
            NumberPickerBindingAdapter.setListeners(this.quantityPicker, mValueChangeCallback, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.pickerText, vmPickerValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.quantityPicker.setVisibility(vmPickerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ToolbarViewAdapters.setNavigationOnClickListener(this.toolbar, vmOnHideQuestionQuantityPickerKotlinJvmFunctionsFunction0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 is the numberPickerContainer click and 3 is the start button; any other id has
        // no effect.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                CourseViewModel vm = mVm;
                if (vm != null) {
                    vm.onPickerTextClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                CourseViewModel vm = mVm;
                if (vm != null) {
                    vm.onStartQuizQuantitySelected();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnValueChange(int sourceId , NumberPicker callbackArg_0, int callbackArg_1, int callbackArg_2) {
        // localize variables for thread safety
        CourseViewModel vm = mVm;
        if (vm != null) {
            vm.onValueChanged(callbackArg_0);
        }
    }
    /**
     * Adapts the view model's onHideQuestionQuantityPicker to a Kotlin Function0 for the toolbar
     * navigation click. setValue returns this only for a non-null view model and null otherwise.
     * invoke calls through value directly and returns null as its Unit result.
     */
    public static class Function0Impl implements Function0<Unit> {
        private CourseViewModel value;
        public Function0Impl setValue(CourseViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public Unit invoke() {
            this.value.onHideQuestionQuantityPicker();
            return null;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
