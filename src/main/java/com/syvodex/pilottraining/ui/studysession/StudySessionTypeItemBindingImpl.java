/*
 * Binds one study-session-type row: title, description and checked state come from a
 * StudySessionTypeItem, while a lock image and the checkbox swap visibility depending on whether
 * the row is selectable. A row is selectable when the CourseViewModel reports premium access or
 * the item title starts with "Specific" or "Random". The same rule gates the row click, which then
 * calls studySessionTypeClicked. Only vm is observed, so item values are reread only after setItem
 * or a full invalidation. Setters and change notifications set dirty bits, and executeBindings
 * consumes them.
 */
package com.syvodex.pilottraining.ui.studysession;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public class StudySessionTypeItemBindingImpl extends StudySessionTypeItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, all five views are found through their binding tags, in slots 0
        // to 4.
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mClickCallback;

    public StudySessionTypeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StudySessionTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the row's ConstraintLayout, which also receives the click listener.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (CheckBox) bindings[2]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.altLockImage.setTag(null);
        this.checkBox.setTag(null);
        this.description.setTag(null);
        this.specifcCategories.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, included in every mask that executeBindings tests.
                mDirtyFlags = 0x10L;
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
        // 74 routes to setItem and 216 to setVm, matching the ids each setter reports; any other
        // id returns false.
        if (74 == variableId) {
            setItem((CourseViewModel.StudySessionTypeItem) variable);
        }
        else if (216 == variableId) {
            setVm((CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CourseViewModel.StudySessionTypeItem Item) {
        // Unlike setVm, there is no updateRegistration here, so later changes inside the item are
        // not observed. Bit 0x2 rebinds the text, the checked state and the visibility.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable CourseViewModel Vm) {
        // Observes the view model at local field 0, replacing any object observed before.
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
     * Property id 0 marks the whole view model (0x1). Ids 27 and 112 both set 0x4, which reaches
     * only the visibility mask 0x17 and not the text mask 0x12.
     */
    private boolean onChangeVm(CourseViewModel Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 27: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 112: {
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
            // Flags are taken and cleared under the lock, so changes arriving mid-bind schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemSelected = false;
        String itemDescription = null;
        String itemTitle = null;
        CourseViewModel.StudySessionTypeItem item = mItem;
        CourseViewModel vm = mVm;
        boolean vmPremiumFeatureAccessible = false;
        boolean itemTitleStartsWithSpecific = false;
        boolean premiumOrSpecific = false;
        boolean itemTitleStartsWithRandom = false;
        int altLockImageVisibility = 0;
        int checkBoxVisibility = 0;

        // Title, description and checked state depend only on item (0x2) or a full rebind (0x10).
        if ((dirtyFlags & 0x12L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.selected
                    itemSelected = item.isSelected();
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x17 covers 0x1, 0x2, 0x4 and 0x10 because visibility depends on vm, item and the
            // observed vm properties. With vm null, premium counts as false.
            if ((dirtyFlags & 0x17L) != 0) {

                if (vm != null) {
                    // read vm.premiumFeatureAccessible
                    vmPremiumFeatureAccessible = vm.isPremiumFeatureAccessible();
                }

                if((dirtyFlags & 0x17L) != 0) {
                    // 0x20 is a local bit recording that premium is off, so the title has to be
                    // checked for the "Specific" prefix next.
                    if(vmPremiumFeatureAccessible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.course
                        vm.getCourse();
                    }
            }
        }
        // Reached only when premium is off. The title is read again because itemTitle is still
        // null when the 0x12 block did not run.
        if ((dirtyFlags & 0x20L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                if (itemTitle != null) {
                    // read item.title.startsWith("Specific")
                    itemTitleStartsWithSpecific = itemTitle.startsWith("Specific");
                }
        }
        if ((dirtyFlags & 0x17L) != 0) {

                // Example: premium off and the title "Specific categories" make this true, so the
                // "Random" check below is skipped.
                premiumOrSpecific = vmPremiumFeatureAccessible || itemTitleStartsWithSpecific;

            if((dirtyFlags & 0x17L) != 0) {
                if(premiumOrSpecific) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Runs only when neither premium nor the "Specific" prefix applied, so the "Random" prefix
        // is the last way to unlock the row. A null title leaves both prefix checks false.
        if ((dirtyFlags & 0x200L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
                if (itemTitle != null) {
                    // read item.title.startsWith("Random")
                    itemTitleStartsWithRandom = itemTitle.startsWith("Random");
                }
        }
        if ((dirtyFlags & 0x17L) != 0) {

                // the item is selectable when premium is accessible or it is a free session type
                boolean selectable = premiumOrSpecific || itemTitleStartsWithRandom;

            if((dirtyFlags & 0x17L) != 0) {
                if(selectable) {
                        dirtyFlags |= 0x1100L;
                }
                else {
                        dirtyFlags |= 0x880L;
                }
            }

                // Example: premium off and the title "Exam mode" give selectable false, so the
                // lock shows and the checkbox becomes INVISIBLE. INVISIBLE rather than GONE keeps
                // each view's space in the row.
                altLockImageVisibility = ((selectable) ? (View.INVISIBLE) : (View.VISIBLE));
                checkBoxVisibility = ((selectable) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x17L) != 0) {
            this.altLockImage.setVisibility(altLockImageVisibility);
            this.checkBox.setVisibility(checkBoxVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The checkbox mirrors item.selected each time item or the whole binding is rebound.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemSelected);
            TextViewBindingAdapter.setText(this.description, itemDescription);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The row listener is set once, on a full rebind, and reads mItem and mVm at click
            // time.
            this.specifcCategories.setOnClickListener(mClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        CourseViewModel.StudySessionTypeItem item = mItem;
        CourseViewModel vm = mVm;
        boolean vmPremiumFeatureAccessible = false;

        // A null vm drops the click. The checks repeat the visibility rule in the same order
        // (premium, then "Specific", then "Random"), so a click on a locked row is dropped. With
        // premium on, the item is forwarded even when it is null.
        if (vm != null) {

            // read vm.premiumFeatureAccessible
            vmPremiumFeatureAccessible = vm.isPremiumFeatureAccessible();

            if((vmPremiumFeatureAccessible)) {
                    vm.studySessionTypeClicked(item);
            }
            else {

                    if (item != null) {
                        // read item.title
                        String itemTitle = item.getTitle();

                        if (itemTitle != null) {
                            // read item.title.startsWith("Specific")
                            boolean itemTitleStartsWithSpecific = itemTitle.startsWith("Specific");

                            if (itemTitleStartsWithSpecific) {
                                vm.studySessionTypeClicked(item);
                            } else {

                                // read item.title.startsWith("Random")
                                boolean itemTitleStartsWithRandom = itemTitle.startsWith("Random");

                                if(itemTitleStartsWithRandom) {
                                        vm.studySessionTypeClicked(item);
                                }
                            }
                        }
                    }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
