/*
 * Binds the category-selection screen to a CourseViewModel. The constructor maps the inflated
 * views, creates two click callbacks and marks everything dirty. After that, executeBindings
 * pushes view-model state into the views whenever dirty bits are set. setVm and onChangeVm record
 * what changed as bits in mDirtyFlags under the object lock, and executeBindings snapshots and
 * clears those bits before reading the view model. Clicks on the select-all and deselect-all
 * buttons return through _internalCallbackOnClick, keyed by source id. The toolbar navigation
 * click runs through a reused Function0Impl that forwards to the view model.
 */
package com.syvodex.pilottraining.ui.categories;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvodex.pilottraining.R;

import kotlin.Unit;

public class CategoryFragmentBindingImpl extends CategoryFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have ids but no binding expressions to their slots in the bindings array,
     * here slots 4 to 8. Slots 0 to 3 go to the views whose tags the constructor clears, so
     * mapBindings is asked for nine slots in total.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.purchasePreviewModal, 5);
        sViewsWithIds.put(R.id.category_items, 6);
        sViewsWithIds.put(R.id.button_wrapper, 7);
        sViewsWithIds.put(R.id.start_button, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback182;
    @NonNull
    private final android.view.View.OnClickListener mCallback181;
    /**
     * Caches the toolbar callback: it is created on the first bind with a view model and then
     * pointed at each new view model through setValue, not reallocated.
     */
    private CategoryFragmentBindingImpl.Function0Impl categoriesNotSelectedFunction;

    public CategoryFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CategoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, the view model, is ever
        // registered, in setVm.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clearing the tags on the bound views removes the layout markers that mapBindings used to
        // find them.
        this.deselectAllButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectAllButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback182 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        mCallback181 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        // Overwrites the initial all-ones flags with just 0x4, a bit every mask in executeBindings
        // includes, so the first pass sets both click listeners and all view-model-driven state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier pending bits are dropped; 0x4 alone still
                // passes every check in executeBindings.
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
        // Accepts only variable id 216; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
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
        // Moves the observer from the previous view model to this one as local field 0, so its
        // property changes reach onFieldChange; a null argument leaves nothing observed.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 lies in both the 0x7 and 0x5 masks, so a new view model recomputes the
            // toolbar callback and the button visibility.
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
     * Field id 0 sets 0x1, the same bit as a new view model, and field id 2 sets 0x2; any other id
     * is ignored and returns false, so no rebind follows.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so a change arriving during the pass sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmAllCategoriesSelected = false;
        boolean vmAllCategoriesSelectedInverse = false;
        com.syvodex.pilottraining.ui.course.CourseViewModel Vm = mVm;
        com.syvodex.pilottraining.ui.categories.CategoryFragmentBindingImpl.Function0Impl vmCategoriesNotSelectedFunction = null;

        // Bits: 0x1 new view model, 0x2 field 2 changed, 0x4 full invalidation. A field-2
        // notification alone gives 0x2, which passes 0x7 so allCategoriesSelected is re-read and
        // both visibilities update. It fails 0x5, so the toolbar callback is left untouched.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x5L) != 0 && Vm != null) {
                    // wrap Vm.onCategoriesNotSelected as the navigation callback
                    vmCategoriesNotSelectedFunction = ((categoriesNotSelectedFunction == null) ? (categoriesNotSelectedFunction = new com.syvodex.pilottraining.ui.categories.CategoryFragmentBindingImpl.Function0Impl()) : categoriesNotSelectedFunction).setValue(Vm);
                }
                if (Vm != null) {
                    // read Vm.allCategoriesSelected
                    vmAllCategoriesSelected = Vm.getAllCategoriesSelected();
                }
                // With a null view model both values start false, so the inverse gives select-all
                // true and deselect-all false.
                vmAllCategoriesSelectedInverse = !vmAllCategoriesSelected;
        }
        // The listeners never change, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.deselectAllButton.setOnClickListener(mCallback182);
            this.selectAllButton.setOnClickListener(mCallback181);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Exactly one of the two buttons receives true, because the second value is the
            // negation of the first.
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.deselectAllButton, vmAllCategoriesSelected);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.selectAllButton, vmAllCategoriesSelectedInverse);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Receives null when the view model is null, since setValue is then skipped and the
            // local stays null.
            com.syvodex.pilottraining.util.databinding.ToolbarViewAdapters.setNavigationOnClickListener(this.toolbar, vmCategoriesNotSelectedFunction);
        }
    }
    // Listener Stub Implementations
    public static class Function0Impl implements kotlin.jvm.functions.Function0<Unit>{
        private com.syvodex.pilottraining.ui.course.CourseViewModel value;
        /**
         * Returning null for a null view model lets the result go straight to the toolbar adapter
         * as no callback, while the same instance is kept for reuse.
         */
        public Function0Impl setValue(com.syvodex.pilottraining.ui.course.CourseViewModel value) {
            this.value = value;
            return ((value == null) ? null : this);
        }
        @Override
        public Unit invoke() {
            this.value.onCategoriesNotSelected();
            return null;
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match those given to the callbacks in the constructor: 2 belongs to the
        // deselect-all button and 1 to the select-all button.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.course.CourseViewModel Vm = mVm;
                boolean vmNotNull = false;

                // A click before setVm, or after setVm(null), does nothing.
                vmNotNull = (Vm) != (null);
                if (vmNotNull) {
                    Vm.onDeselectAllCategoriesClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.syvodex.pilottraining.ui.course.CourseViewModel Vm = mVm;
                boolean vmNotNull = false;

                vmNotNull = (Vm) != (null);
                if (vmNotNull) {
                    Vm.onSelectAllCategoriesClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
