/*
 * Declares the view references and the four bindable variables for the fragment_flashcard_question
 * layout, plus static factories that inflate or attach it. A concrete subclass passes the eight
 * views and its observed-field count to the constructor and implements the four setters; the
 * getters return the protected fields. Every factory ends in ViewDataBinding with this layout and
 * casts the result to this type.
 */
package com.syvodex.pilottraining.ui.quiz;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syvodex.pilottraining.R;
import com.syvodex.pilottraining.data.model.UserQuizQuestion;

public abstract class FlashcardQuestionFragmentBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox bookmarked;

    @NonNull
    public final WebView cleanerTable;

    @NonNull
    public final TextView explanation;

    @NonNull
    public final LinearLayout figures;

    @NonNull
    public final ConstraintLayout flashcardCardView;

    @NonNull
    public final TextView flashcardText;

    @NonNull
    public final TextView flipFlashcard;

    @NonNull
    public final LinearLayout references;

    @Bindable
    protected FlashcardQuestionViewModel mVm;

    @Bindable
    protected QuizViewModel mQvm;

    /**
     * Primitive, so it reads 0 until a position is set.
     */
    @Bindable
    protected int mPosition;

    /**
     * The quiz question this card shows, null until assigned.
     */
    @Bindable
    protected UserQuizQuestion mItem;

    protected FlashcardQuestionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox bookmarked, WebView cleanerTable, TextView explanation, LinearLayout figures,
        ConstraintLayout flashcardCardView, TextView flashcardText, TextView flipFlashcard,
        LinearLayout references) {
        // _localFieldCount tells the base class how many observed objects the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookmarked = bookmarked;
        this.cleanerTable = cleanerTable;
        this.explanation = explanation;
        this.figures = figures;
        this.flashcardCardView = flashcardCardView;
        this.flashcardText = flashcardText;
        this.flipFlashcard = flipFlashcard;
        this.references = references;
    }

    public abstract void setVm(@Nullable FlashcardQuestionViewModel vm);

    @Nullable
    public FlashcardQuestionViewModel getVm() {
        return mVm;
    }

    public abstract void setQvm(@Nullable QuizViewModel qvm);

    @Nullable
    public QuizViewModel getQvm() {
        return mQvm;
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
    public static FlashcardQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. attachToRoot decides whether the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlashcardQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout producing a FlashcardQuestionFragmentBinding; another
        // type would throw ClassCastException.
        return (FlashcardQuestionFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flashcard_question, root, attachToRoot, component);
    }

    @NonNull
    public static FlashcardQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FlashcardQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the root view
        // itself.
        return (FlashcardQuestionFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_flashcard_question, null, false, component);
    }

    @NonNull
    public static FlashcardQuestionFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FlashcardQuestionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated. The view must have been inflated from
        // fragment_flashcard_question.
        return (FlashcardQuestionFragmentBinding)bind(component, view, R.layout.fragment_flashcard_question);
    }
}
