/*
 * Holds typed references to the views of the component_volume_quiz_card layout, two guidelines, a
 * title TextView and a CardView, plus a VolumeQuizModel item and a VolumeQuizClickListener as
 * bindable variables. Its static inflate and bind methods create it from that layout id through
 * ViewDataBinding, using DataBindingUtil's default component in the overloads that take none, and
 * the abstract setters leave to the subclass what a new item or listener does to the views.
 */
package com.syvodex.pilottraining.ui.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;

public abstract class VolumeQuizViewBinding extends ViewDataBinding {
// views for binding
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final TextView learningTitle;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final CardView volumeQuiz;
// variables
    @Bindable
     protected VolumeQuizModel mItem;
    /**
     * Whatever a subclass stores here is what getListener returns; nothing in this class reads it.
     */
    @Bindable
     protected VolumeQuizClickListener mListener;
    /**
     * Views arrive already looked up and are kept in final fields for the binding's lifetime.
     */
    protected VolumeQuizViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline endGuideline, TextView learningTitle, Guideline startGuideline, CardView volumeQuiz
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.endGuideline = endGuideline;
        this.learningTitle = learningTitle;
        this.startGuideline = startGuideline;
        this.volumeQuiz = volumeQuiz;
    }
    /**
     * Implementations keep the value in mItem, returned as is by getItem, null included.
     */
    public abstract void setItem(@Nullable VolumeQuizModel item);
    @Nullable
    public VolumeQuizModel getItem() {
        return mItem;
    }
    public abstract void setListener(@Nullable VolumeQuizClickListener listener);
    @Nullable
    public VolumeQuizClickListener getListener() {
        return mListener;
    }
    /**
     * attachToRoot true adds the card to root; false uses root, if any, only for layout
     * parameters.
     */
    @NonNull
    public static VolumeQuizViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VolumeQuizViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (VolumeQuizViewBinding)ViewDataBinding.<VolumeQuizViewBinding>inflateInternal(inflater, R.layout.component_volume_quiz_card, root, attachToRoot, component);
    }
    @NonNull
    public static VolumeQuizViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VolumeQuizViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (VolumeQuizViewBinding)ViewDataBinding.<VolumeQuizViewBinding>inflateInternal(inflater, R.layout.component_volume_quiz_card, null, false, component);
    }
    /**
     * Attaches to a view already inflated from component_volume_quiz_card.
     */
    public static VolumeQuizViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VolumeQuizViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (VolumeQuizViewBinding)bind(component, view, R.layout.component_volume_quiz_card);
    }
}
