/*
 * Keeps the category picker views in step with a CourseViewModel. setVm and the model's change
 * notifications set bits in mDirtyFlags, and requestRebind schedules executeBindings, which drains
 * the bits and refreshes only the views whose bits are set. Bit 0x1 means the model was replaced,
 * 0x2 and 0x4 each mark a single property, and 0x8 means a full refresh, which is also the only
 * time the two click listeners are attached. mDirtyFlags is always read and written under the
 * instance lock, so a bit set after executeBindings clears the flags is kept for the next pass.
 */
package com.syvodex.pilottraining.ui.studysession;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.generated.callback.OnClickListener;

public class NewStudySessionCategoriesBindingImpl extends NewStudySessionCategoriesBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views located by resource id, each with its slot in the bindings array: slots 5 and 6
        // here. Slots 0 to 4 are filled by mapBindings from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_wrapper, 5);
        sViewsWithIds.put(R.id.select_categories_title, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback131;
    @Nullable
    private final android.view.View.OnClickListener mCallback132;
    /**
     * Starts with every bit set, so the binding is never seen as clean before the constructor's
     * invalidateAll replaces the value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public NewStudySessionCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 7-slot array, one slot for each view that the
        // constructor casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NewStudySessionCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, index 0, which holds the view model. Each cast must
        // match the slot the view was mapped into.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears each located view's tag once mapping is done. setRootTag then links root to this
        // binding, so a later bind on the same view can find it.
        this.categoryItems.setTag(null);
        this.categrorySelectAllText.setTag(null);
        this.categrorySelectAllcheckBox.setTag(null);
        this.purchasePreviewModal.setTag(null);
        this.selectAllLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback131 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        mCallback132 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to attach the listeners and fill every view, even if setVm is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is part of every mask in executeBindings
                // and so already covers every other bit.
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
        // 216 is the variable id this class uses for vm, the same id passed to
        // notifyPropertyChanged in setVm. Any other id leaves the binding unchanged and returns
        // false.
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
        // Moves the change listener from the previous model to Vm in slot 0, so that later
        // property changes on Vm reach onFieldChange.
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
                return onChangeVm((com.syvodex.pilottraining.ui.course.CourseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's change notifications to dirty bits: field id 0 sets 0x1, 2 sets 0x2 and 142
     * sets 0x4. Returning true reports that a rebind is needed; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 142) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        java.lang.String vmSelectedCategoriesLabel = null;
        java.util.List vmDisplayedCategories = null;
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
        boolean vmAllCategoriesSelected = false;

        // Worked case: a change with field id 142 sets only 0x4. Since 0xd & 0x4 is nonzero, the
        // label is read and set. Since 0x9 & 0x4 and 0xb & 0x4 are both zero, the list and the
        // checkbox are left untouched.
        if ((dirtyFlags & 0xfL) != 0) {


                if ((dirtyFlags & 0xdL) != 0) {
                    // With a null vm the locals keep their defaults, so the views are handed null,
                    // null and false.
                    if (vm != null) {
                        // read vm.selectedCategoriesLabel
                        vmSelectedCategoriesLabel = vm.getSelectedCategoriesLabel();
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (vm != null) {
                        // read vm.displayedCategories
                        vmDisplayedCategories = vm.getDisplayedCategories();
                    }
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (vm != null) {
                        // read vm.allCategoriesSelected
                        vmAllCategoriesSelected = vm.getAllCategoriesSelected();
                    }
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters.setItems(this.categoryItems, vmDisplayedCategories);
        }
        // Listeners are attached only on a full refresh. They read mVm when clicked, so replacing
        // the model needs no new listeners.
        if ((dirtyFlags & 0x8L) != 0) {

            this.categrorySelectAllcheckBox.setOnClickListener(mCallback132);
            this.selectAllLayout.setOnClickListener(mCallback131);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categrorySelectAllText, vmSelectedCategoriesLabel);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.categrorySelectAllcheckBox, vmAllCategoriesSelected);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
            // sourceId is the id each listener was created with: 1 for selectAllLayout and 2 for
            // the checkbox, and both trigger the same action. mVm is read once into a local, so a
            // setVm between the null check and the call cannot pass null; with no model, the tap
            // is dropped.
            switch(sourceId) {
                case 1: {
                    // localize variables for thread safety
                    // vm
                    com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                    // vm != null
                    boolean vmJavaLangObjectNull = false;



                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {


                        vm.onSelectDeselectAllCategoriesClicked();
                    }
                    break;
                }
                case 2: {
                    // localize variables for thread safety
                    // vm
                    com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
                    // vm != null
                    boolean vmJavaLangObjectNull = false;



                    vmJavaLangObjectNull = (vm) != (null);
                    if (vmJavaLangObjectNull) {


                        vm.onSelectDeselectAllCategoriesClicked();
                    }
                    break;
                }
            }
    }
}
