/*
 * Fills a category row's title and question-count labels from a UserCategory. setItem and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings copies and clears
 * the bits under the lock and, when bit 0x2 or 0x4 is present, rewrites both labels. setVm only
 * stores the view model, so a new model does not by itself refresh the row.
 */
package com.syvodex.pilottraining.ui.categories;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserCategory;
import com.syvodex.pilottraining.ui.course.CourseViewModel;

public class CategoryCellBindingImpl extends CategoryCellBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the checkbox has no binding expression; slots 0 to 2 hold the row and its two labels.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.checkBox, 3);
  }

  /**
   * Replaced by 0x4 through invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  public CategoryCellBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Locates four views, one for each slot 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CategoryCellBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 becomes categoryQuestions, slot 0 the row, slot 1 the title and slot 3 the checkbox;
    // the order must match the parent constructor's parameters.
    super(bindingComponent, root, 1
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (CheckBox) bindings[3]
        );
    this.categoryQuestions.setTag(null);
    this.categoryRow.setTag(null);
    this.categoryTitle.setTag(null);
    setRootTag(root);
    // Bit 0x4 makes the first pass write both labels, even with no item yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 216 goes to setVm and id 74 to setItem; any other id returns false.
    if (216 == variableId) {
      setVm((CourseViewModel) variable);
    }
    else if (74 == variableId) {
      setItem((UserCategory) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model with no dirty bit, no change notice and no rebind request, so the labels keep
   * their current text.
   */
  @Override
  public void setVm(@Nullable CourseViewModel Vm) {
    this.mVm = Vm;
  }

  @Override
  public void setItem(@Nullable UserCategory Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Bit 0x2 is enough, since executeBindings rewrites both labels whenever 0x2 or 0x4 is set.
    notifyPropertyChanged(74);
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
  private boolean onChangeVm(CourseViewModel Vm, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags in one locked step so an item set during this pass gets its own
    // later pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String categoryQuestionsText = null;
    String itemTitle = null;
    UserCategory item = mItem;
    // Stays 0 when item is null, so an empty row still shows the formatted text with a count of 0
    // and a null title.
    int itemQuestions = 0;

    // For example an item with 12 questions formats questions_format with the Integer 12, while
    // the title is used as it is.
    if ((dirtyFlags & 0x6L) != 0) {

            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.questions
                itemQuestions = item.getQuestions();
            }

            // read R.string.questions_format
            categoryQuestionsText = this.categoryQuestions.getResources().getString(R.string.questions_format, Integer.valueOf(itemQuestions));
    }
    // Both labels are written together, since both depend only on the item.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.categoryQuestions, categoryQuestionsText);
        TextViewBindingAdapter.setText(this.categoryTitle, itemTitle);
    }
  }
}
