/*
 * Lets the user compose a custom text stamp from a text field, a color picker, date and time
 * switches, a live preview and an accept button. Two fields carry the shared state. customStamp is
 * the picker item that updateCustomStamp rebuilds after every edit. annotation is the
 * StampAnnotation that createPreview fills with title and subtitle to draw previewImage, and it
 * also holds the picked color. While customStamp is null, previews are skipped and accept clicks
 * are ignored. Text edits, color picks and switch toggles each rebuild the stamp, and the button
 * hands customStamp.mutate() to the listener.
 */
package velrofen;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pspdfkit.R;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.stamps.PredefinedStampType;
import com.pspdfkit.annotations.stamps.StampPickerItem;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.annotation.layout.AnnotationUtils;
import app.annotation.layout.FocusUtils;
import app.annotation.layout.ResourceUtils;
import app.annotation.layout.ThemeResolver;
import app.annotation.layout.ViewUtils;
import app.callbacks.ColorPickerView;
import app.stamp3.StampDrawable;
import ui.animation.FabVisibilityAnimation;

public final class CustomStampCreatorView extends RelativeLayout {

  /**
   * Receives the stamp on accept; when null, clicks do nothing.
   */
  public final StampSelectionListener listener;
  /**
   * Created from customStamp by createPreview and reused afterwards; its color becomes the text
   * color of every rebuilt stamp.
   */
  public StampAnnotation annotation;

  public EditText textField;
  public ImageView previewImage;
  public ColorPickerView colorPicker;
  public Switch dateSwitch;
  public Switch timeSwitch;
  public FloatingActionButton floatingButton;

  /**
   * Replaced on every update, and set to null by updateCustomStamp whenever annotation is missing.
   */
  public StampPickerItem customStamp;
  public int backgroundColor;

  /**
   * Builds the whole view tree at once, so every view field is set when construction returns,
   * while customStamp is still null.
   */
  public CustomStampCreatorView(@NonNull Context context, StampSelectionListener listener) {
    super(context);
    this.listener = listener;
    setupViews();
  }

  /**
   * Date only uses the locale date format, time only the locale time format, both use
   * ResourceUtils.formatCurrentDateTime, and neither gives null.
   */
  @Nullable
  private String getDate() {
    if (dateSwitch.isChecked() || timeSwitch.isChecked()) {
      if (dateSwitch.isChecked() && !timeSwitch.isChecked()) {
        return DateFormat.getDateFormat(getContext()).format(Calendar.getInstance().getTime());
      } else if (!dateSwitch.isChecked() && timeSwitch.isChecked()) {
        return DateFormat.getTimeFormat(getContext()).format(Calendar.getInstance().getTime());
      } else {
        return ResourceUtils.formatCurrentDateTime(getContext());
      }
    } else {
      return null;
    }
  }

  /**
   * All styled attributes are read before the array is recycled. The setups then run in the order
   * later steps need: updateFloatingButton reads textField and floatingButton, so it runs after
   * both setups.
   */
  public final void setupViews() {
    final TypedArray a = VelroFenView2.obtainStyledAttributes(getContext());
    backgroundColor = a.getColor(R.styleable.pspdf__VelroFen_pspdf__backgroundColor, Color.WHITE);

    int textColor = a.getColor(R.styleable.pspdf__VelroFen_pspdf__textColor,
        ContextCompat.getColor(getContext(), R.color.pspdf__color_gray_dark));
    int hintColor = a.getColor(R.styleable.pspdf__VelroFen_pspdf__hintColor,
        ContextCompat.getColor(getContext(), R.color.pspdf__color_gray));
    int acceptCustomIconColor = a.getColor(R.styleable.pspdf__VelroFen_pspdf__acceptCustomStampIconColor,
        Color.WHITE);
    int acceptCustomStampIconBackgroundColor = a.getColor(R.styleable.pspdf__VelroFen_pspdf__acceptCustomStampIconBackgroundColor,
        ThemeResolver.getThemeColor(getContext(), androidx.appcompat.R.attr.colorAccent));
    Drawable acceptCustomStampIcon = ViewUtils.loadWrappedDrawable(getContext(),
        a.getResourceId(R.styleable.pspdf__VelroFen_pspdf__acceptCustomStampIcon, R.drawable.pspdf__ic_done));

    // If the configured icon cannot be loaded, the default done icon is loaded already tinted;
    // otherwise the loaded icon is wrapped and tinted with the icon color.
    if (acceptCustomStampIcon == null) {
      acceptCustomStampIcon = ViewUtils.loadTintedDrawable(getContext(), R.drawable.pspdf__ic_done, acceptCustomIconColor);
    } else {
      acceptCustomStampIcon = DrawableCompat.wrap(acceptCustomStampIcon);
      DrawableCompat.setTint(acceptCustomStampIcon, acceptCustomIconColor);
    }

    a.recycle();

    this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    this.setBackgroundColor(backgroundColor);
    // Inflates into this view, so the findViewById calls below find the inflated children.
    LayoutInflater.from(getContext()).inflate(R.layout.pspdf__custom_stamp_creator_layout, this, true);

    previewImage = findViewById(R.id.pspdf__custom_stamp_creator_dialog_image);

    setupTextField(textColor, hintColor);

    final LinearLayout linearLayout = findViewById(R.id.pspdf__custom_stamp_creator_dialog_linear_container);

    setupColorPicker(linearLayout);

    setupSwitches(textColor);

    setupFloatingButton(acceptCustomStampIcon, acceptCustomStampIconBackgroundColor);

    // Sets the initial visibility without animation: the button is hidden when the field starts
    // blank or whitespace-only.
    updateFloatingButton(textField.getText().toString().trim(), false);

    refreshPreview();
  }

  public StampPickerItem getCustomStamp() {
    return customStamp;
  }

  public boolean getDateSwitchState() {
    return dateSwitch.isChecked();
  }

  public boolean getTimeSwitchState() {
    return timeSwitch.isChecked();
  }

  /**
   * item must be non-null. Syncs the color picker to the item's text color and builds a fresh
   * annotation from the item rather than reusing the old one. refreshPreview then replaces
   * customStamp with a rebuilt item whose subtitle comes from the switches.
   */
  public void setCustomStamp(StampPickerItem item) {
    customStamp = item;
    if (customStamp.getTextColor() != null) {
      int stampTextColor = customStamp.getTextColor();
      if (colorPicker.selectedColor != stampTextColor) {
        colorPicker.selectedColor = stampTextColor;
        colorPicker.updateSelection();
      }
    }
    final StampDrawable stampDrawable = createPreview(item.getTitle(), item.getSubtitle(), true);
    previewImage.setImageDrawable(stampDrawable);
    refreshPreview();
    if (customStamp != null && customStamp.getTitle() != null) {
      // setText also feeds the text-change pipeline, which rebuilds the stamp with the trimmed
      // title.
      textField.setText(customStamp.getTitle().trim());
    }
    // Both switches are forced on; a switch that was off fires its listener and refreshes the
    // preview.
    dateSwitch.setChecked(true);
    timeSwitch.setChecked(true);

    updateFloatingButton(textField.getText().toString().trim(), false);

  }

  public void setDateSwitchState(boolean isChecked) {
    dateSwitch.setChecked(isChecked);
  }

  public void setTimeSwitchState(boolean isChecked) {
    timeSwitch.setChecked(isChecked);
  }


  /**
   * Keeps the title, swaps the subtitle for getDate's text, and redraws while reusing the existing
   * annotation.
   */
  public final void refreshPreview() {
    if (customStamp != null) {
      final String date = getDate();
      updateCustomStamp(customStamp.getTitle(), date);
      final StampDrawable stampDrawable = createPreview(customStamp.getTitle(), customStamp.getSubtitle(), false);
      previewImage.setImageDrawable(stampDrawable);
    }
  }

  public final void setupFloatingButton(Drawable icon, int color) {
    floatingButton = findViewById(R.id.pspdf__custom_stamp_creator_dialog_floating_button);
    floatingButton.setBackgroundTintList(ColorStateList.valueOf(color));
    floatingButton.setImageDrawable(icon);
    // A click is ignored when there is no listener, no stamp, or an empty title.
    floatingButton.setOnClickListener(view -> {
      if (listener != null) {
        if (customStamp == null || TextUtils.isEmpty(customStamp.getTitle())) {
          return;
        }
        listener.onStampSelected(customStamp.mutate());
      }
    });
  }

  /**
   * The state list maps enabled and every other state to the same textColor, so a switch label
   * keeps its color when disabled.
   */
  public final void setupSwitches(int textColor) {
    dateSwitch = findViewById(R.id.pspdf__custom_stamp_creator_dialog_color_date_switch);
    dateSwitch.setChecked(true);
    dateSwitch.setOnCheckedChangeListener((compoundButton, b) -> refreshPreview());
    dateSwitch.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_enabled}, EMPTY_STATE_SET},
        new int[]{textColor, textColor}));

    timeSwitch = findViewById(R.id.pspdf__custom_stamp_creator_dialog_color_time_switch);
    timeSwitch.setChecked(true);
    timeSwitch.setOnCheckedChangeListener((compoundButton, b) -> refreshPreview());
    timeSwitch.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_enabled}, EMPTY_STATE_SET},
        new int[]{textColor, textColor}));
  }

  /**
   * When run from setupViews, customStamp is still null and the color sync below is skipped;
   * setCustomStamp repeats it.
   */
  public final void setupColorPicker(LinearLayout linearLayout) {
    colorPicker = new ColorPickerView(getContext(), AnnotationUtils.customStampColors, false);
    colorPicker.setId(R.id.pspdf__custom_stamp_creator_dialog_color_picker);
    if (customStamp != null && customStamp.getTextColor() != null) {
      int stampTextColor = customStamp.getTextColor();
      if (colorPicker.selectedColor != stampTextColor) {
        colorPicker.selectedColor = stampTextColor;
        colorPicker.updateSelection();
      }
    }
    colorPicker.setShowSelectionIndicator(true);
    // Picks made before an annotation exists are ignored. Otherwise the color goes to annotation,
    // and updateCustomStamp copies it into the rebuilt item while keeping the current title and
    // subtitle.
    colorPicker.setOnColorPickedListener((view, color) -> {
      if (annotation == null) {
        return;
      }
      annotation.setColor(color);
      updateCustomStamp(textField.getText().toString().trim(), customStamp.getSubtitle());
    });
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    final int pixels = ViewUtils.dpToPx(getContext(), 16);
    params.setMargins(pixels, pixels, pixels, 0);
    colorPicker.setLayoutParams(params);
    // Inserted at child index 1, right after the container's first child.
    linearLayout.addView(colorPicker, 1);
  }

  public final void setupTextField(int textColor, int hintColor) {
    textField = findViewById(R.id.pspdf__custom_stamp_creator_dialog_text);
    textField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
    // Any editor action hides the keyboard and drops focus; returning true consumes the action.
    textField.setOnEditorActionListener((v, actionId, event) -> {
      FocusUtils.hideKeyboard(textField);
      textField.clearFocus();
      return true;
    });

    // The stamp is rebuilt on every change before the debounce, but button visibility waits for
    // 200 ms without changes. Typing A then B within 200 ms rebuilds twice and updates the button
    // once, for "AB". debounce emits on RxJava's computation scheduler by default, hence the
    // second observeOn, because views are touched there.
    textChanges(textField)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(s -> {
          if (customStamp != null) {
            updateCustomStamp(s.trim(), customStamp.getSubtitle());
          }
        })
        .debounce(200L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(s -> updateFloatingButton(s.trim(), true));

    textField.setTextColor(textColor);
    textField.setHintTextColor(hintColor);
  }

  // Emits the field's text after each change.
  public final Observable<String> textChanges(EditText editText) {
    return Observable.<String>create(emitter -> {
      editText.addTextChangedListener(new EditTextWatcher(emitter));
    });
  }

  /**
   * Blank text hides the button and any other text shows it, and nothing happens when it is
   * already in that state. Callers pass trimmed text, so whitespace-only input counts as blank.
   */
  public final void updateFloatingButton(String charSequence, boolean animate) {
    if (TextUtils.isEmpty(charSequence)) {
      if (floatingButton.getVisibility() != View.GONE) {
        if (animate) {
          // Animated changes run FabVisibilityAnimation for 100 ms as a Completable subscribed on
          // the main thread.
          Completable.create(
              new FabVisibilityAnimation(floatingButton, 1,
                  100L))
              .subscribeOn(AndroidSchedulers.mainThread())
              .subscribe();
        } else {
          floatingButton.clearAnimation();
          floatingButton.setVisibility(View.GONE);
        }
      }
    } else {
      if (floatingButton.getVisibility() != View.VISIBLE) {
        if (animate) {
          Completable.create(
              new FabVisibilityAnimation(floatingButton, 2,
                  100L)).subscribeOn(AndroidSchedulers.mainThread())
              .subscribe();
        } else {
          floatingButton.clearAnimation();
          floatingButton.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * Builds a CUSTOM item with the given title and subtitle, the previous item's default PDF size,
   * and the annotation's color as text color. If customStamp or annotation is null, customStamp
   * becomes null; createPreview then returns null and the preview image is cleared.
   */
  public final void updateCustomStamp(String title, String date) {
    customStamp = customStamp != null && annotation != null ? StampPickerItem
        .fromPredefinedType(getContext(), PredefinedStampType.CUSTOM)
        .withTitle(title)
        .withSubtitle(date)
        .withSize(customStamp.getDefaultPdfWidth(), customStamp.getDefaultPdfHeight())
        .withTextColor(annotation.getColor())
        .build() : null;
    final StampDrawable stampDrawable = createPreview(title, date, false);
    previewImage.setImageDrawable(stampDrawable);
  }

  /**
   * Reuses annotation unless none exists or a new one is requested, so a previously picked color
   * stays on the reused annotation.
   */
  public final StampDrawable createPreview(@Nullable String title, String date,
      boolean createNewAnnotation) {
    if (customStamp == null) {
      return null;
    }
    if (annotation == null || createNewAnnotation) {
      annotation = customStamp.createStampAnnotation(0);
    }
    annotation.setTitle(title);
    annotation.setSubtitle(date);
    StampDrawable stampDrawable = new StampDrawable(getContext(), annotation);
    final RectF boundingBox = annotation.getBoundingBox();
    // sort() orders the box so left ≤ right and top ≤ bottom, keeping width() and height()
    // non-negative.
    boundingBox.sort();
    // The box size is converted as dp to whole pixels, truncated, and set as the drawable's
    // intrinsic size so the ImageView can measure it.
    final int width = (int) ViewUtils.dpToPxFloat(getContext(), boundingBox.width());
    final int height = (int) ViewUtils.dpToPxFloat(getContext(), boundingBox.height());
    stampDrawable.intrinsicWidth = width;
    stampDrawable.intrinsicHeight = height;
    return stampDrawable;
  }
}
