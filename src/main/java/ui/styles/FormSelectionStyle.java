/*
 * Reads seven colors for highlighting form elements and drawing their borders from the current
 * theme. The style comes from the theme attribute pspdf__formSelectionStyle, with
 * PSPDFKit_FormSelection used when the theme does not set it. Any color the style leaves unset
 * falls back to a library color resource. The styleable array, attribute and style ids are public
 * static constants, shared by every instance and readable without building one.
 */
package ui.styles;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pspdfkit.R;

public final class FormSelectionStyle {

    /**
     * The R.styleable.pspdf__FormSelection_ indices used in the constructor are positions in this
     * array. The array and the indices must therefore come from the same styleable.
     */
    public final static int[] formSelectionStyleable = R.styleable.pspdf__FormSelection;
    public final static int formSelectionStyleAttr = R.attr.pspdf__formSelectionStyle;
    public final static int formSelectionStyleRes = R.style.PSPDFKit_FormSelection;

    @ColorInt
    public final int highlightColor;
    @ColorInt
    public final int itemHighlightColor;
    @ColorInt
    public final int selectedTextBackgroundColor;
    @ColorInt
    public final int touchedHighlightColor;
    @ColorInt
    public final int selectedTextBorderColor;
    @ColorInt
    public final int requiredTextBorderColor;
    @ColorInt
    public final int signHereOverlayColor;

    public FormSelectionStyle(@NonNull Context context) {
        // A null AttributeSet means only the theme attribute and then the default style supply
        // values.
        TypedArray customFormOptions = context.getTheme().obtainStyledAttributes(null,
                formSelectionStyleable,
                formSelectionStyleAttr,
                formSelectionStyleRes);

        // Each getColor call returns its ContextCompat fallback only when the resolved style has
        // no value at that index.
        highlightColor = customFormOptions.getColor(R.styleable.pspdf__FormSelection_pspdf__highlightColor, ContextCompat.getColor(context, R.color.pspdf__form_highlight_color));
        itemHighlightColor = customFormOptions.getColor(R.styleable.pspdf__FormSelection_pspdf__itemHighlightColor, ContextCompat.getColor(context, R.color.pspdf__selected_choice_form_item_highlight_color));
        selectedTextBackgroundColor = customFormOptions.getColor(R.styleable.pspdf__FormSelection_pspdf__selectedTextElementBackgroundColor, ContextCompat.getColor(context, R.color.pspdf__selected_text_form_element_background_color));
        touchedHighlightColor = customFormOptions.getColor(R.styleable.pspdf__FormSelection_pspdf__touchedFormElementHighlightColor, ContextCompat.getColor(context, R.color.pspdf__touched_form_element_highlight_color));
        selectedTextBorderColor = customFormOptions.getColor(R.styleable.pspdf__FormSelection_pspdf__selectedTextElementBorderColor, ContextCompat.getColor(context, R.color.pspdf__selected_text_form_element_border_color));
        requiredTextBorderColor = customFormOptions.getColor(R.styleable.pspdf__FormSelection_pspdf__requiredTextElementBorderColor, ContextCompat.getColor(context, R.color.pspdf__required_text_form_element_border_color));
        signHereOverlayColor = customFormOptions.getColor(R.styleable.pspdf__FormSelection_pspdf__signHereOverlayBackgroundColor, ContextCompat.getColor(context, R.color.pspdf__form_sign_here_overlay_color));

        // Recycled after all seven reads, because reading a recycled TypedArray throws.
        customFormOptions.recycle();
    }
}
