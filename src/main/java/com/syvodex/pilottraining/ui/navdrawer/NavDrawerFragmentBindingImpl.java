/*
 * Keeps the navigation drawer's views in step with a NavDrawerViewModel and sends their clicks
 * back to it. setVm registers the view model for change callbacks, and onChangeVm turns each
 * property id it reports into a bit in mDirtyFlags. On the next binding pass, executeBindings
 * snapshots those bits, reads only the view-model values whose masks are hit, and writes them into
 * the matching views. invalidateAll sets bit 0x8000, which every mask includes, so a full pass
 * also installs the click listeners and drawable tints. Each of the thirteen click listeners
 * carries a source id, and _internalCallbackOnClick maps that id to one view-model method.
 */
package com.syvodex.pilottraining.ui.navdrawer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.User;
import com.syvodex.pilottraining.data.model.UserCourseGroup;
import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.util.databinding.TextViewAdapters;
import com.syvodex.pilottraining.util.databinding.ViewAdapters;

public class NavDrawerFragmentBindingImpl extends NavDrawerFragmentBinding implements com.syvodex.pilottraining.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no bound expression. They fill slots 33 to 39 of the 40-entry
     * bindings array, after the tagged views in slots 0 to 32.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detail_title, 33);
        sViewsWithIds.put(R.id.help_divider, 34);
        sViewsWithIds.put(R.id.details_label, 35);
        sViewsWithIds.put(R.id.syvodex_info, 36);
        sViewsWithIds.put(R.id.course_group_container, 37);
        sViewsWithIds.put(R.id.app_help_container, 38);
        sViewsWithIds.put(R.id.start_guideline, 39);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView26;
    // listeners
    private final View.OnClickListener mCallback11;
    /**
     * Each callback field holds the listener whose source id equals its numeric suffix. That id is
     * the case label it reaches in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback3;

    public NavDrawerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 40 covers indices 0 to 39, which the private constructor casts into
        // typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private NavDrawerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-object slots. setVm registers the view model in slot 0,
        // and onFieldChange switches on that slot.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[34]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.navigation.NavigationView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[36]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            );
        // Tags on the bound views are reset once mapBindings has placed them. The id-only views in
        // slots 33 to 39 are not touched here.
        this.accountContainer.setTag(null);
        this.accountSubTitle.setTag(null);
        this.accountTitle.setTag(null);
        this.appInfo.setTag(null);
        this.autoAudioSwitch.setTag(null);
        this.autoAudioText.setTag(null);
        this.autoVideoSwitch.setTag(null);
        this.autoVideoText.setTag(null);
        this.courseContainer.setTag(null);
        this.courseDivider.setTag(null);
        this.courseTitle.setTag(null);
        this.crashButton.setTag(null);
        this.customerService.setTag(null);
        this.devSettings.setTag(null);
        this.emailAddress.setTag(null);
        this.emailContainer.setTag(null);
        this.gettingStarted.setTag(null);
        this.helpTitle.setTag(null);
        // mboundView26 has no named field in the base binding, so it is held here. Taps on it go
        // through mCallback7, and its visibility follows studyBuddyVisible.
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mediaPlaybackContainer.setTag(null);
        this.mediaPlaybackTitle.setTag(null);
        this.moreInfoContainer.setTag(null);
        this.moreInfoDivider.setTag(null);
        this.moreInfoTitle.setTag(null);
        this.navView.setTag(null);
        this.purchasesContainer.setTag(null);
        this.purchasesTitle.setTag(null);
        this.restorePurchases.setTag(null);
        this.shareProgress.setTag(null);
        this.signIn.setTag(null);
        this.signUp.setTag(null);
        this.userGuide.setTag(null);
        this.userGuideContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 11);
        // Each listener hands its id back to this binding on a click. The ids 1 to 13 must stay in
        // step with the cases in _internalCallbackOnClick.
        mCallback6 = new OnClickListener(this, 6);
        mCallback2 = new OnClickListener(this, 2);
        mCallback12 = new OnClickListener(this, 12);
        mCallback9 = new OnClickListener(this, 9);
        mCallback5 = new OnClickListener(this, 5);
        mCallback1 = new OnClickListener(this, 1);
        mCallback13 = new OnClickListener(this, 13);
        mCallback8 = new OnClickListener(this, 8);
        mCallback4 = new OnClickListener(this, 4);
        mCallback10 = new OnClickListener(this, 10);
        mCallback7 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 3);
        // This runs last so the first binding pass sees every view and listener assigned. It
        // replaces the all-ones initial value of mDirtyFlags with 0x8000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8000 alone is enough because every mask in
                // executeBindings contains it, so all reads and view writes run, including the
                // listener and tint block that only 0x8000 guards.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a property change that has not yet
            // been bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the same id setVm passes to notifyPropertyChanged, so both refer to vm. Any other
        // id returns false and changes nothing.
        if (216 == variableId) {
            setVm((com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel Vm) {
        // Registers the view model in observed slot 0, so its property changes arrive at
        // onFieldChange case 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in every mask except the listener-and-tint one. A new view model, or
            // null, therefore refreshes every displayed value without reinstalling listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel Vm, int fieldId) {
        // fieldId 0 is marked with bit 0x1, the same as setVm, so every value is read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 172) {
            // studyBuddyVisible
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 200) {
            // userCourseGroup and the properties derived from it
            synchronized(this) {
                    // One change here fans out to six bits. 0x470c is 0x4000 (user guide text),
                    // 0x400 (course group name), 0x200 (course visibility), 0x100 (version text),
                    // 0x8 (help title) and 0x4 (purchase state), so all of those views are
                    // rebound.
                    mDirtyFlags |= 0x470cL;
            }
            return true;
        }
        else if (fieldId == 32) {
            // courseGroupPurchased
            synchronized(this) {
                    // 0x4 takes effect only through mask 0x8007, which also reads
                    // studyBuddyVisible again before the purchase state is used.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 66) {
            // helpLabel
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 198) {
            // user
            synchronized(this) {
                    // 0x10 is in masks 0x8031 and 0x8011, so a user change reads the email,
                    // sign-in state and share-progress visibility again.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 143) {
            // selectedCourseId
            synchronized(this) {
                    // 0x20 is only in mask 0x8031. The user is read again for the share-progress
                    // decision, but the email and sign-in views, guarded by 0x8011, are left as
                    // they are.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // autoplayVideo
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 7) {
            // autoplayAudio
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 171) {
            // studyBuddyVersion
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 33) {
            // courseGroupVisible
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 100) {
            // notRemote
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 39) {
            // devSettingsVisible
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 117) {
            // prod
            synchronized(this) {
                    // 0x2000 reaches only the crash button, through mask 0xa001.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 202) {
            // userGuideLabel
            synchronized(this) {
                    // 0x4000 combines with the invalidate bit as mask 0xc001 and touches only the
                    // userGuide text.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Unknown property ids return false, telling the caller that nothing bound here changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock. A change that arrives mid-pass
            // therefore sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        // mVm is read once. With vm null the defaults below stand, so booleans stay false and
        // texts stay null unless a negation flips them.
        com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel vm = mVm;
        boolean gettingStartedVisible = false;
        boolean signedOut = false;
        boolean authenticated = false;
        java.lang.String email = null;
        boolean devSettingsVisible = false;
        boolean autoplayAudio = false;
        boolean studyBuddyVisible = false;
        boolean studyBuddyHidden = false;
        boolean crashVisible = false;
        java.lang.String courseGroupName = null;
        java.lang.String userGuideLabel = null;
        java.lang.String helpLabel = null;
        java.lang.String studyBuddyVersion = null;
        boolean autoplayVideo = false;
        boolean courseGroupVisible = false;

        // 0xffff covers bits 0x1 through 0x8000. The higher bits 0x10000 to 0x80000 are added
        // inside this block as branch markers for the reads that follow it.
        if ((dirtyFlags & 0xffffL) != 0) {

            // Example: with vm null the ternary yields false, so gettingStartedVisible is true and
            // gettingStarted is shown.
            if ((dirtyFlags & 0x8801L) != 0) {
                    // read !vm.isNotRemote
                    gettingStartedVisible = !(vm != null ? vm.isNotRemote() : false);
            }
            if ((dirtyFlags & 0x8031L) != 0) {
                    // read vm.user
                    User user = null;
                    if (vm != null) {
                        user = vm.getUser();
                    }
                // The email is read only when mask 0x8011 is hit. A change to selectedCourseId
                // alone (0x20) skips it.
                if ((dirtyFlags & 0x8011L) != 0 && user != null) {
                        // read vm.user.email
                        email = user.getEmail();
                }
                if (user != null) {
                        // read vm.user.authenticated
                        authenticated = user.isAuthenticated();
                }
                // The branch bit records the outcome for the reads after this block. 0x20000
                // allows the selected-course lookup and 0x10000 skips it.
                if (authenticated) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                if ((dirtyFlags & 0x8011L) != 0) {
                        // read !vm.user.authenticated
                        signedOut = !authenticated;
                }
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                    // read !vm.isDevSettingsVisible
                    devSettingsVisible = !(vm != null ? vm.isDevSettingsVisible() : false);
            }
            if ((dirtyFlags & 0x8007L) != 0) {
                    // read vm.studyBuddyVisible
                    if (vm != null) {
                        studyBuddyVisible = vm.isStudyBuddyVisible();
                    }
                    // With vm null, studyBuddyVisible stays false. studyBuddyHidden is then true,
                    // so the account, purchases and user guide views are shown.
                    studyBuddyHidden = !studyBuddyVisible;
                // 0x80000 marks the hidden branch, which is the only case in which
                // isCourseGroupPurchased is read below.
                if (studyBuddyHidden) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x8081L) != 0 && vm != null) {
                    // read vm.autoplayAudio
                    autoplayAudio = vm.getAutoplayAudio();
            }
            if ((dirtyFlags & 0xa001L) != 0) {
                    // read !vm.isProd
                    crashVisible = !(vm != null ? vm.isProd() : false);
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                    // read vm.userCourseGroup
                    UserCourseGroup userCourseGroup = null;
                    if (vm != null) {
                        userCourseGroup = vm.getUserCourseGroup();
                    }
                // A null course group leaves courseGroupName null, and that null is then written
                // to courseTitle.
                if (userCourseGroup != null) {
                        // read vm.userCourseGroup.name
                        courseGroupName = userCourseGroup.getName();
                }
            }
            if ((dirtyFlags & 0xc001L) != 0 && vm != null) {
                    // read vm.userGuideLabel
                    userGuideLabel = vm.getUserGuideLabel();
            }
            if ((dirtyFlags & 0x8201L) != 0 && vm != null) {
                    // read vm.courseGroupVisible
                    courseGroupVisible = vm.isCourseGroupVisible();
            }
            if ((dirtyFlags & 0x8009L) != 0 && vm != null) {
                    // read vm.helpLabel
                    helpLabel = vm.getHelpLabel();
            }
            if ((dirtyFlags & 0x8101L) != 0 && vm != null) {
                    // read vm.studyBuddyVersion
                    studyBuddyVersion = vm.getStudyBuddyVersion();
            }
            if ((dirtyFlags & 0x8041L) != 0 && vm != null) {
                    // read vm.autoplayVideo
                    autoplayVideo = vm.getAutoplayVideo();
            }
        }

        // read vm.courseGroupPurchased, only needed while the study buddy is hidden
        boolean courseGroupPurchased = (dirtyFlags & 0x80000L) != 0 && vm != null ? vm.isCourseGroupPurchased() : false;
        // read vm.selectedCourseId != null, only needed while the user is authenticated
        boolean courseSelected = (dirtyFlags & 0x20000L) != 0 && (vm != null ? vm.getSelectedCourseId() : null) != null;
        // Example: a signed-in user with a selected course sets 0x20000, so courseSelected is true
        // and share progress is shown. A signed-out user sets 0x10000, courseSelected stays false
        // without calling getSelectedCourseId, and the view is hidden.
        boolean shareProgressVisible = (dirtyFlags & 0x8031L) != 0 && authenticated && courseSelected;
        // Media playback is shown only when the study buddy is hidden and the course group is
        // purchased. While the study buddy is visible, the purchase state is never read and stays
        // false.
        boolean mediaPlaybackVisible = (dirtyFlags & 0x8007L) != 0 && studyBuddyHidden && courseGroupPurchased;

        // Mask 0x8003 (vm, studyBuddyVisible, invalidate) switches two groups. The account,
        // purchases and user guide views follow studyBuddyHidden, and the more-info views follow
        // studyBuddyVisible, so one group shows while the other hides.
        if ((dirtyFlags & 0x8003L) != 0) {
            ViewAdapters.setVisible(this.accountContainer, studyBuddyHidden);
            ViewAdapters.setVisible(this.accountTitle, studyBuddyHidden);
            ViewAdapters.setVisible(this.mboundView26, studyBuddyVisible);
            ViewAdapters.setVisible(this.moreInfoContainer, studyBuddyVisible);
            ViewAdapters.setVisible(this.moreInfoDivider, studyBuddyVisible);
            ViewAdapters.setVisible(this.moreInfoTitle, studyBuddyVisible);
            ViewAdapters.setVisible(this.purchasesContainer, studyBuddyHidden);
            ViewAdapters.setVisible(this.purchasesTitle, studyBuddyHidden);
            ViewAdapters.setVisible(this.userGuideContainer, studyBuddyHidden);
        }
        // This block runs only when 0x8000 is set, so listeners and tints are applied on a full
        // pass and never on a single property change.
        if ((dirtyFlags & 0x8000L) != 0) {
            TextViewAdapters.setDrawableTint(this.accountSubTitle, getColorFromResource(this.accountSubTitle, R.color.inactive_gray));
            this.autoAudioSwitch.setOnClickListener(mCallback5);
            TextViewAdapters.setDrawableTint(this.autoAudioText, getColorFromResource(this.autoAudioText, R.color.inactive_gray));
            this.autoVideoSwitch.setOnClickListener(mCallback4);
            TextViewAdapters.setDrawableTint(this.autoVideoText, getColorFromResource(this.autoVideoText, R.color.inactive_gray));
            this.crashButton.setOnClickListener(mCallback11);
            this.customerService.setOnClickListener(mCallback9);
            this.devSettings.setOnClickListener(mCallback10);
            TextViewAdapters.setDrawableTint(this.emailAddress, getColorFromResource(this.emailAddress, R.color.transparent));
            this.gettingStarted.setOnClickListener(mCallback8);
            this.mboundView26.setOnClickListener(mCallback7);
            this.restorePurchases.setOnClickListener(mCallback6);
            TextViewAdapters.setDrawableTint(this.restorePurchases, getColorFromResource(this.restorePurchases, R.color.inactive_gray));
            this.shareProgress.setOnClickListener(mCallback1);
            TextViewAdapters.setDrawableTint(this.shareProgress, getColorFromResource(this.shareProgress, R.color.inactive_gray));
            this.signIn.setOnClickListener(mCallback2);
            TextViewAdapters.setDrawableTint(this.signIn, getColorFromResource(this.signIn, R.color.inactive_gray));
            this.signUp.setOnClickListener(mCallback3);
            TextViewAdapters.setDrawableTint(this.signUp, getColorFromResource(this.signUp, R.color.inactive_gray));
            this.userGuide.setOnClickListener(mCallback13);
            this.userGuideContainer.setOnClickListener(mCallback12);
        }
        // Sign-in and sign-up follow signedOut, while the account subtitle and email views follow
        // authenticated. Both values come from the same read, so exactly one group is visible.
        if ((dirtyFlags & 0x8011L) != 0) {
            ViewAdapters.setVisible(this.accountSubTitle, authenticated);
            TextViewBindingAdapter.setText(this.emailAddress, email);
            ViewAdapters.setVisible(this.emailAddress, authenticated);
            ViewAdapters.setVisible(this.emailContainer, authenticated);
            ViewAdapters.setVisible(this.signIn, signedOut);
            ViewAdapters.setVisible(this.signUp, signedOut);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            TextViewBindingAdapter.setText(this.appInfo, studyBuddyVersion);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            // The switch shows the view-model value. The tap itself goes to autoplayAudioClicked
            // through mCallback5.
            this.autoAudioSwitch.setChecked(autoplayAudio);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            this.autoVideoSwitch.setChecked(autoplayVideo);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            ViewAdapters.setVisible(this.courseContainer, courseGroupVisible);
            ViewAdapters.setVisible(this.courseDivider, courseGroupVisible);
            ViewAdapters.setVisible(this.courseTitle, courseGroupVisible);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            // courseTitle gets its visibility and its text under separate masks, 0x8201 and
            // 0x8401.
            TextViewBindingAdapter.setText(this.courseTitle, courseGroupName);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            ViewAdapters.setVisible(this.crashButton, crashVisible);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            ViewAdapters.setVisible(this.devSettings, devSettingsVisible);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            ViewAdapters.setVisible(this.gettingStarted, gettingStartedVisible);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            TextViewBindingAdapter.setText(this.helpTitle, helpLabel);
        }
        if ((dirtyFlags & 0x8007L) != 0) {
            ViewAdapters.setVisible(this.mediaPlaybackContainer, mediaPlaybackVisible);
            ViewAdapters.setVisible(this.mediaPlaybackTitle, mediaPlaybackVisible);
        }
        if ((dirtyFlags & 0x8031L) != 0) {
            ViewAdapters.setVisible(this.shareProgress, shareProgressVisible);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            TextViewBindingAdapter.setText(this.userGuide, userGuideLabel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies mVm and skips the call when it is null. Taps before setVm, or after vm
        // is set to null, do nothing.
        switch(sourceId) {
            // Id 11 comes from crashButton, which is shown while crashVisible is true.
            case 11: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != null;
                if (vmJavaLangObjectNull) {


                    vm.testCrash();
                }
                break;
            }
            // Id 6 comes from restorePurchases.
            case 6: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != null;
                if (vmJavaLangObjectNull) {


                    vm.onRestorePurchasesClicked();
                }
                break;
            }
            // Id 2 comes from signIn, which is visible while signedOut is true.
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != null;
                if (vmJavaLangObjectNull) {


                    vm.onSignInClicked();
                }
                break;
            }
            // Id 12 comes from userGuideContainer. Id 13, on the userGuide text inside it, calls
            // the same method, so both taps behave alike.
            case 12: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != null;
                if (vmJavaLangObjectNull) {


                    vm.onUserGuideClicked();
                }
                break;
            }
            // Id 9 comes from customerService.
            case 9: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != null;
                if (vmJavaLangObjectNull) {


                    vm.onCustomerServiceClicked();
                }
                break;
            }
            // Id 5 comes from autoAudioSwitch. The switch's checked state is set again from
            // getAutoplayAudio when bit 0x80 is reported.
            case 5: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != null;
                if (vmJavaLangObjectNull) {


                    vm.autoplayAudioClicked();
                }
                break;
            }
            // Id 1 comes from shareProgress.
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != null;
                if (vmJavaLangObjectNull) {


                    vm.onShareProgressClicked();
                }
                break;
            }
            // Id 13 comes from userGuide.
            case 13: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != null;
                if (vmJavaLangObjectNull) {


                    vm.onUserGuideClicked();
                }
                break;
            }
            // Id 8 comes from gettingStarted.
            case 8: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != null;
                if (vmJavaLangObjectNull) {


                    vm.onGetStartedClicked();
                }
                break;
            }
            // Id 4 comes from autoVideoSwitch. Its checked state is set again from
            // getAutoplayVideo when bit 0x40 is reported.
            case 4: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != null;
                if (vmJavaLangObjectNull) {


                    vm.autoplayVideoClicked();
                }
                break;
            }
            // Id 10 comes from devSettings.
            case 10: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != null;
                if (vmJavaLangObjectNull) {


                    vm.devSettingsClicked();
                }
                break;
            }
            // Id 7 comes from mboundView26, which appears with the more-info views while
            // studyBuddyVisible is true.
            case 7: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != null;
                if (vmJavaLangObjectNull) {


                    vm.onInfoClicked();
                }
                break;
            }
            // Id 3 comes from signUp, which is shown and hidden together with signIn.
            case 3: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel vm = mVm;


                vmJavaLangObjectNull = (vm) != null;
                if (vmJavaLangObjectNull) {


                    vm.onSignUpClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
