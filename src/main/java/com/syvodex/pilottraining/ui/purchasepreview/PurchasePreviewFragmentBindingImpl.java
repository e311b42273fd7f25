/*
 * Concrete binding for the purchase preview screen. It observes the PurchasePreviewViewModel in
 * registration slot 0, turns each reported property change into dirty bits, and in executeBindings
 * reads only the properties whose bits are set, then pushes titles, descriptions, thumbnail,
 * course list, sign-in visibility and the toolbar navigation action into the views through adapter
 * methods. Button clicks go through three callback listeners that call _internalCallbackOnClick
 * with ids 1 to 3, which forward to the current view model. Setters and change notifications only
 * mark bits and request a rebind.
 */
package com.syvodex.pilottraining.ui.purchasepreview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public class PurchasePreviewFragmentBindingImpl extends PurchasePreviewFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no bound data are found by id and put in slots 11 to 18 of the 19-slot
        // binding array; slots 0 to 10 hold the root and the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.purchasePreviewModal, 11);
        sViewsWithIds.put(R.id.start_guideline_buttons, 12);
        sViewsWithIds.put(R.id.end_guideline_buttons, 13);
        sViewsWithIds.put(R.id.start_guideline_text, 14);
        sViewsWithIds.put(R.id.end_guideline_text, 15);
        sViewsWithIds.put(R.id.preview_container, 16);
        sViewsWithIds.put(R.id.divider, 17);
        sViewsWithIds.put(R.id.divider2, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Card holding the single course; it gets the negated bundle flag, so it is shown when the
     * group is not a bundle.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Listener fields are final and built in the constructor, then attached to the buttons only
     * when bit 0x100 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;

    public PurchasePreviewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the binding array, one slot for each mapped view index from 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PurchasePreviewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves registration slot 0, which setVm uses to observe the view
        // model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.Button) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the tags used to locate the bound views while mapping.
        this.contentDescription.setTag(null);
        this.courseDescription.setTag(null);
        this.courseThumbnail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.cardview.widget.CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.previewCourseButton.setTag(null);
        this.previewImages.setTag(null);
        this.purchaseButton.setTag(null);
        this.signInButton.setTag(null);
        this.title.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 2);
        // Each listener's source id picks its case in _internalCallbackOnClick: mCallback58 uses 1
        // (preview button), mCallback59 uses 2 (purchase), mCallback60 uses 3 (sign in); the field
        // suffixes are not the ids.
        mCallback60 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 3);
        mCallback58 = new com.syvodex.pilottraining.generated.callback.OnClickListener(this, 1);
        // Runs the first full bind, which is also when the click listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value; 0x100 lies in every mask executeBindings
                // tests, so this rewrites all views and reattaches the three click listeners,
                // which are bound only under this bit.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 216 and 198 are accepted; any other id returns false and changes nothing. A
        // value of the wrong type throws ClassCastException.
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewViewModel) variable);
        }
        else if (198 == variableId) {
            setUser((com.syvodex.pilottraining.data.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewViewModel Vm) {
        // Moves the observation in slot 0 to the new view model, so property changes from the
        // previous one no longer mark this binding dirty.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every data mask, so a new view model refreshes every view it drives,
            // but leaves the click listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    public void setUser(@Nullable com.syvodex.pilottraining.data.model.User User) {
        // Only stores the value: no dirty bit, notification or rebind, and executeBindings never
        // reads mUser, so nothing on screen follows it.
        this.mUser = User;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewViewModel Vm, int fieldId) {
        // fieldId 0 means every property changed and maps to bit 0x1. Each other known id sets one
        // group's bit: 0x4 toolbar navigation, 0x10 course list, 0x20 single course, 0x40 sign-in
        // visibility; the course group's bit 0x8 is set only through the combined case below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    // This id marks three groups at once: 0x38 is 0x8 | 0x10 | 0x20, so the course
                    // group texts and visibilities, the course list and the single-course card are
                    // all re-read.
                    mDirtyFlags |= 0x38L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 168) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                    // Two different ids share bit 0x40, so either one refreshes sign-in
                    // visibility.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown ids return false and leave the binding clean.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change arriving mid-bind sets fresh bits and
            // causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int javaLangBooleanTrueVmShowSignInViewGONEViewVISIBLE = 0;
        java.lang.String vmCourseGroupName = null;
        java.lang.String vmCourseGroupGroupDescription = null;
        // vm is read once into a local, so the whole pass works on one view-model instance even if
        // setVm runs meanwhile.
        com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewViewModel vm = mVm;
        java.lang.String vmSingleCourseThumbnailUrl = null;
        boolean vmCourseGroupCourseBundle = false;
        java.lang.String vmSingleCourseShortName = null;
        com.syvodex.pilottraining.data.model.UserCourseGroup vmCourseGroup = null;
        boolean vmShowSignIn = false;
        boolean vmCourseGroupCourseBundleNot = false;
        kotlin.jvm.functions.Function0 vmOnNavigationClicked = null;
        java.util.List<com.syvodex.pilottraining.data.model.UserCourse> vmCourses = null;
        boolean javaLangBooleanTrueVmShowSignIn = false;
        com.syvodex.pilottraining.data.model.UserCourse vmSingleCourse = null;

        // 0x1fd covers every bit that leads to a view-model read; each inner block tests its own
        // mask, which includes 0x1 (whole view model) and 0x100 (full rebind), so a narrow change
        // re-reads one property. Example: fieldId 168 sets 0x20, which passes 0x121 but fails
        // 0x109, 0x111, 0x141 and 0x105, so only the single course is read and rebound.
        if ((dirtyFlags & 0x1fdL) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.user
                        vm.getUser();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    // Stays null when there is no view model, and that null still reaches the
                    // toolbar adapter.
                    if (vm != null) {
                        // read vm.onNavigationClicked
                        vmOnNavigationClicked = vm.getOnNavigationClicked();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    // With a null view model or group, the name and description stay null and
                    // isCourseBundle falls back to false.
                    if (vm != null) {
                        // read vm.courseGroup
                        vmCourseGroup = vm.getCourseGroup();
                    }


                    // The negated flag is computed even for a null group, so in that case the
                    // single-course card gets true and the preview list false.
                    if (vmCourseGroup != null) {
                        // read vm.courseGroup.name
                        vmCourseGroupName = vmCourseGroup.getName();
                        // read vm.courseGroup.groupDescription
                        vmCourseGroupGroupDescription = vmCourseGroup.getGroupDescription();
                        // read vm.courseGroup.isCourseBundle
                        vmCourseGroupCourseBundle = vmCourseGroup.isCourseBundle();
                    }
                    // read !vm.courseGroup.isCourseBundle
                    vmCourseGroupCourseBundleNot = !vmCourseGroupCourseBundle;
            }
            // showSignIn true yields View.VISIBLE and false yields View.GONE, so a hidden sign-in
            // button takes no layout space; a null view model counts as false.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        // read vm.showSignIn
                        vmShowSignIn = vm.getShowSignIn();
                    }


                    // read vm.showSignIn ? true : false
                    javaLangBooleanTrueVmShowSignIn = (vmShowSignIn) ? true : false;
                if((dirtyFlags & 0x141L) != 0) {
                    if(javaLangBooleanTrueVmShowSignIn) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read vm.showSignIn ? View.VISIBLE : View.GONE
                    javaLangBooleanTrueVmShowSignInViewGONEViewVISIBLE = ((javaLangBooleanTrueVmShowSignIn) ? (true) : (false))? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    // With a null view model the list stays null and is still handed to the
                    // RecyclerView adapter.
                    if (vm != null) {
                        // read vm.courses
                        vmCourses = vm.getCourses();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (vm != null) {
                        // read vm.singleCourse
                        vmSingleCourse = vm.getSingleCourse();
                    }


                    // A null single course leaves the short name and URL null, and they are still
                    // pushed to the views.
                    if (vmSingleCourse != null) {
                        // read vm.singleCourse.thumbnailUrl
                        vmSingleCourseThumbnailUrl = vmSingleCourse.getThumbnailUrl();
                        // read vm.singleCourse.shortName
                        vmSingleCourseShortName = vmSingleCourse.getShortName();
                    }
            }
        }
        // A bundle gets the preview image list and a non-bundle gets the single-course card; the
        // two views always receive opposite flags.
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentDescription, vmCourseGroupGroupDescription);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.mboundView4, vmCourseGroupCourseBundleNot);
            com.syvodex.pilottraining.util.databinding.ViewAdapters.setVisible(this.previewImages, vmCourseGroupCourseBundle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, vmCourseGroupName);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseDescription, vmSingleCourseShortName);
            com.syvodex.pilottraining.util.databinding.GlideViewAdapters.setUrl(this.courseThumbnail, vmSingleCourseThumbnailUrl);
        }
        // Listeners are attached only on a full rebind; they read mVm when clicked, so swapping
        // the view model later needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.previewCourseButton.setOnClickListener(mCallback58);
            this.purchaseButton.setOnClickListener(mCallback59);
            this.signInButton.setOnClickListener(mCallback60);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // The view model's course list is what fills the preview image RecyclerView.
            com.syvodex.pilottraining.util.databinding.RecyclerViewAdapters.setItems(this.previewImages, vmCourses);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.signInButton.setVisibility(javaLangBooleanTrueVmShowSignInViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // The view model's Kotlin function becomes the toolbar's navigation action; it is null
            // when no view model is set.
            com.syvodex.pilottraining.util.databinding.ToolbarViewAdapters.setNavigationOnClickListener(this.toolbar, vmOnNavigationClicked);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mVm at click time and does nothing when it is null, so clicks before
        // setVm, or after setting null, are dropped.
        switch(sourceId) {
            case 1: {
                // vm
                com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Source id 1 comes from mCallback58 on the preview button.
                    vm.onPreviewClicked();
                }
                break;
            }
            case 2: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Source id 2 comes from mCallback59 on the purchase button.
                    vm.onPurchaseClicked();
                }
                break;
            }
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.purchasepreview.PurchasePreviewViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Source id 3 comes from mCallback60 on the sign-in button.
                    vm.onSignInClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
