/*
 * Binds a question search row: the question's text goes to a TextView, and the course model's
 * answer to whether that question is selected goes to a CheckBox. Setters mark bits in mDirtyFlags
 * (0x1 model, 0x2 item, 0x8 full refresh) and request a rebind, which executeBindings consumes to
 * update only the affected views. Clicks on the checkbox come back through
 * _internalCallbackOnClick, which reports the current item to the model. Only the model is
 * observed; the item is read when set.
 */
package com.syvodex.pilottraining.ui.course;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public class QuestionSearchItemBindingImpl extends QuestionSearchItemBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback109;

    private long mDirtyFlags = -1L;

    public QuestionSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuestionSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.CheckBox) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.questionSearchItem.setTag(null);
        this.selectedIndicator.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback109 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 matches both view masks and is the only bit that attaches the click
                // listener.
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
        if (74 == variableId) {
            setItem((com.syvodex.pilottraining.data.model.UserQuizQuestion) variable);
        }
        else if (111 == variableId) {
            // The value is unboxed, so it must be a non-null Integer.
            setPosition((int) variable);
        }
        else if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.course.CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.syvodex.pilottraining.data.model.UserQuizQuestion Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Only stores the value: it sets no dirty bit and requests no rebind, so the views do not
        // change.
        this.mPosition = Position;
    }
    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.course.CourseViewModel Vm) {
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
    private boolean onChangeVm(com.syvodex.pilottraining.ui.course.CourseViewModel Vm, int fieldId) {
        // Only id 0 is handled; a notification with any other property id returns false and leaves
        // the checkbox as it is.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.syvodex.pilottraining.data.model.UserQuizQuestion item = mItem;
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
        java.lang.String itemText = null;
        boolean itemIsQuestionSelectedVmItemVmIsQuestionSelectedItem = false;

        // The checked state depends on both model and item, so 0xb combines their bits. setItem's
        // 0x2 matches both 0xa and 0xb, so the text and the checkbox update; setVm's 0x1 matches
        // only 0xb, so only the checkbox does.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0xaL) != 0) {

                    if (item != null) {
                        // read item.text
                        itemText = item.getText();
                    }
            }

                    if (vm != null) {
                        // read vm.isQuestionSelected(item)
                        itemIsQuestionSelectedVmItemVmIsQuestionSelectedItem = vm.isQuestionSelected(item);
                    }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.selectedIndicator.setOnClickListener(mCallback109);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.selectedIndicator.setChecked(itemIsQuestionSelectedVmItemVmIsQuestionSelectedItem);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.syvodex.pilottraining.ui.course.CourseViewModel vm = mVm;
        // item
        com.syvodex.pilottraining.data.model.UserQuizQuestion item = mItem;



        // Fields are read at click time, so the click reports whatever item is bound now; sourceId
        // is not checked because there is only one callback. With no model the click does nothing,
        // and a null item is still passed on.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onQuestionSearchSelected(item);
        }
    }
}
