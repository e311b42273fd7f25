/*
 * Concrete binding for the activity_courses layout. The constructor maps the layout's views into a
 * seven-slot array, copies them into the base class fields, binds the included content layout when
 * present and schedules a first binding pass. A single dirty-flag word records pending work. Model
 * changes on observable slot 0 set bit 0x1, but executeBindings only clears the flags and sets no
 * view properties, so here the model is only held for getVm.
 */
package com.syvodex.pilottraining.ui.coursegroups;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.databinding.ContentCoursesBinding;

public class CoursesActivityBindingImpl extends CoursesActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to fixed slots 3 to 6; slots 0 to 2 (drawer, coordinator, included
        // layout) are not listed and are located by mapBindings without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.home_switch_group, 4);
        sViewsWithIds.put(R.id.home_all_button, 5);
        sViewsWithIds.put(R.id.home_purchased_button, 6);
    }
    // views
    private final ContentCoursesBinding mboundView1;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public CoursesActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 drawer, 1 coordinator, 2 included layout, 3 toolbar, 4 radio group, 5 and
        // 6 the two radio buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CoursesActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot for the model, and the casts rely on the slot order set by
        // sViewsWithIds.
        super(bindingComponent, root, 1
            , (DrawerLayout) bindings[0]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[6]
            , (RadioGroup) bindings[4]
            , (CoordinatorLayout) bindings[1]
            , (Toolbar) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so they do not hold binding
        // markers afterwards.
        this.drawerLayout.setTag(null);
        // the included content layout may be absent
        Object includedView = bindings[2];
        // Binds the included content only when slot 2 holds a view, so mboundView1 can stay null
        // and must be checked before use.
        this.mboundView1 = includedView != null ? ContentCoursesBinding.bind((View) includedView) : null;
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass is only requested once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the word to the single bit 0x2, discarding any earlier bits such as the
                // 0x1 set by onChangeVm.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that the setters use, so a bit set on another
            // thread is never half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Only variable id 216 is accepted and routed to setVm; any other id leaves the
            // binding unchanged and returns false.
            if (216 == variableId) {
                setVm((CourseGroupViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setVm(CourseGroupViewModel Vm) {
        // Only stores the reference. It does not register an observer, set a flag or request a
        // rebind, so later changes inside the model do not reach this binding.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only slot handled; a change reported on any other slot returns
                // false.
                return onChangeVm((CourseGroupViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(CourseGroupViewModel Vm, int fieldId) {
        // Only field id 0 marks the binding dirty, with bit 0x1; any other field id returns false
        // and schedules nothing.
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
        synchronized(this) {
            // Clears all pending bits under the lock without updating any view.
            mDirtyFlags = 0;
        }
    }
}
