/*
 * Holds typed references to the views of the component_thumbnail_card layout plus two bindable
 * variables, a ThumbnailCardModel and a ThumbnailClickListener, and offers static ways to create
 * it. The short inflate overloads forward to the deprecated ones with DataBindingUtil's default
 * component, and those pass the layout id to ViewDataBinding.inflateInternal; bind does the same
 * for a view that already exists. Setting the variables is left abstract, so the subclass decides
 * how a new item or listener reaches the views, while the getters here only return the stored
 * fields.
 */
package com.syvodex.pilottraining.ui.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public abstract class ThumbnailCardViewBinding extends ViewDataBinding {
// views for binding
    @NonNull
    public final RelativeLayout downloadIconContainer;
    @NonNull
    public final ProgressBar downloadProgress;
    @NonNull
    public final ProgressBar downloadSpinner;
    @NonNull
    public final FrameLayout durationContainer;
    @NonNull
    public final View lightbox;
    @NonNull
    public final ImageView locked;
    @NonNull
    public final TextView name;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout progressBarContainer;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ConstraintLayout thumbnailCardView;
// variables
    @Bindable
     protected ThumbnailCardModel mItem;
    /**
     * Whatever the subclass stores here is what getListener returns; nothing in this class reads
     * it.
     */
    @Bindable
     protected ThumbnailClickListener mListener;
    /**
     * The subclass looks the views up once and hands them in here; each lands in a final field, so
     * a binding keeps the same view objects for its whole life. _localFieldCount goes straight to
     * ViewDataBinding unchanged.
     */
    protected ThumbnailCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout downloadIconContainer, ProgressBar downloadProgress
        , ProgressBar downloadSpinner, FrameLayout durationContainer, View lightbox
        , ImageView locked, TextView name, ProgressBar progressBar, FrameLayout progressBarContainer
        , ImageView thumbnail, ConstraintLayout thumbnailCardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadIconContainer = downloadIconContainer;
        this.downloadProgress = downloadProgress;
        this.downloadSpinner = downloadSpinner;
        this.durationContainer = durationContainer;
        this.lightbox = lightbox;
        this.locked = locked;
        this.name = name;
        this.progressBar = progressBar;
        this.progressBarContainer = progressBarContainer;
        this.thumbnail = thumbnail;
        this.thumbnailCardView = thumbnailCardView;
    }
    /**
     * Implementations store the value in mItem, which getItem returns as is, null included.
     */
    public abstract void setItem(@Nullable ThumbnailCardModel item);
    @Nullable
    public ThumbnailCardModel getItem() {
        return mItem;
    }
    public abstract void setListener(@Nullable ThumbnailClickListener listener);
    @Nullable
    public ThumbnailClickListener getListener() {
        return mListener;
    }
    /**
     * With attachToRoot true the card is added to root; with false, root, when not null, only
     * supplies layout parameters.
     */
    @NonNull
    public static ThumbnailCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ThumbnailCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ThumbnailCardViewBinding)ViewDataBinding.<ThumbnailCardViewBinding>inflateInternal(inflater, R.layout.component_thumbnail_card, root, attachToRoot, component);
    }
    /**
     * Inflates with a null parent and no attaching, so the returned card takes no layout
     * parameters from any container.
     */
    @NonNull
    public static ThumbnailCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ThumbnailCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ThumbnailCardViewBinding)ViewDataBinding.<ThumbnailCardViewBinding>inflateInternal(inflater, R.layout.component_thumbnail_card, null, false, component);
    }
    /**
     * Binds to a view already inflated from component_thumbnail_card; the cast in the overload
     * below relies on that layout id.
     */
    public static ThumbnailCardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ThumbnailCardViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ThumbnailCardViewBinding)bind(component, view, R.layout.component_thumbnail_card);
    }
}
