/*
 * Implements the related content card binding. A bit mask records which inputs changed; in
 * executeBindings, a set item bit or no-variable bit loads the image URL through GlideViewAdapters
 * and writes the title and subtitle texts, and the no-variable bit alone attaches the button's
 * click wrapper. A click calls _internalCallbackOnClick, which reads the current listener and item
 * and forwards the item's link URL. The mask is read and written only under the binding's own
 * lock.
 */
package com.syvodex.pilottraining.ui.component;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.generated.callback.OnClickListener;
import com.syvodex.pilottraining.ui.videoplayer.RelatedContentModel;
import com.syvodex.pilottraining.util.databinding.GlideViewAdapters;

public class RelatedContentBindingImpl extends RelatedContentBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the two guidelines are registered by id, at slots 5 and 6, because no binding
    // expression targets them; the other views occupy slots 0 to 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_related_guideline, 5);
    sViewsWithIds.put(R.id.right_related_guideline, 6);
  }

  // views
  @NonNull
  private final CardView mboundView0;
  // listeners
  @Nullable
  private final View.OnClickListener mCallback25;

  public RelatedContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array layout: slot 0 is the CardView root, 1 the image, 2 the title, 3 the subtitle, 4 the
    // button, and 5 and 6 the guidelines. The title comes before the subtitle.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RelatedContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (Guideline) bindings[5]
        , (AppCompatImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (Button) bindings[4]
        , (Guideline) bindings[6]
        );
    this.mboundView0 = (CardView) bindings[0];
    // The guidelines are not retagged here; only the views with bindings have their lookup tags
    // cleared.
    this.mboundView0.setTag(null);
    this.relatedContentImage.setTag(null);
    this.relatedSubtitleText.setTag(null);
    this.relatedTitleText.setTag(null);
    this.relatedViewButton.setTag(null);
    setRootTag(root);
    // listeners
    mCallback25 = new OnClickListener(this, 1);
    // Runs after the field initializer and replaces the all-ones mask with 0x4, so the first pass
    // attaches the click listener and fills the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the only bit that reattaches the button listener, and it also falls inside the
        // 0x5 mask for the item views.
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
    // Ids other than these two return false, and the binding is left unchanged.
    if (74 == variableId) {
      setItem((RelatedContentModel) variable);
    }
    else if (76 == variableId) {
      setListener((RelatedContentListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable RelatedContentModel Item) {
    this.mItem = Item;
    synchronized(this) {
      // Example: after this call the mask is 0x1. Then 0x1 & 0x5 = 1 rebinds the image and texts,
      // while 0x1 & 0x4 = 0 leaves the button listener as it is.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable RelatedContentListener Listener) {
    this.mListener = Listener;
    // executeBindings has no branch for 0x2, so a pass caused only by this setter changes no view;
    // the new listener is picked up when the button is next clicked.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the mask under the lock means a setter that runs during the pass triggers a later
      // pass instead of being dropped.
      mDirtyFlags = 0;
    }
    RelatedContentModel item = mItem;
    RelatedContentListener listener = mListener;
    String itemTitle = null;
    String itemSubTitle = null;
    String itemImageUrl = null;

    if ((dirtyFlags & 0x5L) != 0) {



                // With a null item, all three strings stay null and are still applied, so the
                // image load gets a null URL and both texts are cleared.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                }
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Attached only on full invalidation passes; item or listener changes never reattach it.
        this.relatedViewButton.setOnClickListener(mCallback25);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        GlideViewAdapters.setUrl(this.relatedContentImage, itemImageUrl);
        TextViewBindingAdapter.setText(this.relatedSubtitleText, itemSubTitle);
        TextViewBindingAdapter.setText(this.relatedTitleText, itemTitle);
    }
  }
  /**
   * sourceId is never checked; this binding creates only one wrapper, with id 1. Nothing happens
   * when either the listener or the item is null. Otherwise the item's link URL, which may itself
   * be null, is passed to onItemClicked.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // localize variables for thread safety
    // listener
    RelatedContentListener listener = mListener;
    // listener != null
    boolean listenerJavaLangObjectNull = false;
    // item
    RelatedContentModel item = mItem;
    // item.getLinkUrl()
    String itemGetLinkUrl = null;
    // item != null
    boolean itemJavaLangObjectNull = false;



    listenerJavaLangObjectNull = (listener) != (null);
    if (listenerJavaLangObjectNull) {

      itemJavaLangObjectNull = (item) != (null);
      if (itemJavaLangObjectNull) {


        itemGetLinkUrl = item.getLinkUrl();

        listener.onItemClicked(itemGetLinkUrl);
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): listener
      flag 2 (0x4L): null
    flag mapping end*/
}
