/*
 * Declares the views and bindable variables of the question list item layout, and offers static
 * helpers to inflate it or bind an existing view. A concrete subclass implements the three setters
 * and performs the actual view updates. The inflate and bind overloads that take no component fill
 * in the default binding component. Every path resolves R.layout.item_question, and the library
 * chooses which implementation class to create.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserQuizQuestion;

public abstract class QuestionItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView checkPosition;
    @NonNull
    public final View divider;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ConstraintLayout questionItem;
    @NonNull
    public final TextView questionPosition;
    @NonNull
    public final CheckBox selectedIndicator;
    @NonNull
    public final View selectionHighlighter;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final TextView text;

    /**
     * These fields are protected so the implementing subclass can set them in its setters and read
     * them while binding; the getters return them unchanged.
     */
    @Bindable
    protected QuizViewModel mVm;
    @Bindable
    protected int mPosition;
    @Bindable
    protected UserQuizQuestion mItem;

    /**
     * _localFieldCount tells the base class how many observable objects the subclass will
     * register. The views are stored once here and never reassigned.
     */
    protected QuestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView checkPosition, View divider, Guideline endGuideline, ConstraintLayout questionItem, TextView questionPosition, CheckBox selectedIndicator, View selectionHighlighter, Guideline startGuideline, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkPosition = checkPosition;
        this.divider = divider;
        this.endGuideline = endGuideline;
        this.questionItem = questionItem;
        this.questionPosition = questionPosition;
        this.selectedIndicator = selectedIndicator;
        this.selectionHighlighter = selectionHighlighter;
        this.startGuideline = startGuideline;
        this.text = text;
    }

    /**
     * Implementations must store the value and also mark the binding dirty; writing mVm directly
     * would not trigger a refresh.
     */
    public abstract void setVm(@Nullable QuizViewModel vm);

    @Nullable
    public QuizViewModel getVm() {
        return mVm;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setItem(@Nullable UserQuizQuestion item);

    @Nullable
    public UserQuizQuestion getItem() {
        return mItem;
    }

    @NonNull
    public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so any adapters set globally apply to this row.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates item_question into root (attaching only when attachToRoot is
        // true) and returns the binding the library creates for that layout.
        return ViewDataBinding.<QuestionItemBinding>inflateInternal(inflater, R.layout.item_question, root, attachToRoot, component);
    }
    @NonNull
    public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is supplied, so the returned root view is unattached and its layout params
        // come from the XML alone.
        return ViewDataBinding.<QuestionItemBinding>inflateInternal(inflater, R.layout.item_question, null, false, component);
    }
    public static QuestionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QuestionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from item_question, so its binding is this type.
        return (QuestionItemBinding)bind(component, view, R.layout.item_question);
    }
}
