/*
 * Hosts the VelroFenView2 stamp picker in a dialog and keeps its state across recreation.
 * onCreateDialog restores saved fields from the Bundle, then setupDialog builds pickerView and
 * pushes those fields into it. onStart sizes the window from styled maximums measured against the
 * screen. onSaveInstanceState reads live values from pickerView when it exists and otherwise
 * re-saves the restored fields. DialogBackNavigator reads pickerView directly to choose between
 * going back and dismissing.
 */
package velrofen;

import android.app.Dialog;
import android.content.res.TypedArray;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.pspdfkit.R;
import com.pspdfkit.annotations.stamps.StampPickerItem;

import java.util.ArrayList;
import java.util.List;

import app.annotation.layout.ViewUtils;

public class VelroFenDialogFragment extends AppCompatDialogFragment {

  public static final int DEFAULT_INDEX = 0;

  /**
   * Bundle keys shared by save and restore; each must stay distinct.
   */
  private static final String STATE_PAGE_INDEX = "STATE_PAGE_INDEX";
  private static final String STATE_TOUCH_POINT = "STATE_TOUCH_POINT";
  private static final String STATE_CUSTOM_STAMP = "STATE_CUSTOM_STAMP";
  private static final String STATE_DATE_SWITCH = "STATE_DATE_SWITCH";
  private static final String STATE_TIME_SWITCH = "STATE_TIME_SWITCH";
  private static final String STATE_STAMPS_LIST = "STATE_STAMPS_LIST";
  private static final String STATE_STAMP_CREATOR_OPEN = "STATE_STAMP_CREATOR_OPEN";

  /**
   * Null until setupDialog; every use in this class checks for null first.
   */
  public VelroFenView2 pickerView;
  public StampPickerItem customStamp;
  /**
   * Boxed so setupDialog can skip them when nothing was restored. After any restore they are
   * non-null, because getBoolean returns false for a missing key.
   */
  public Boolean dateSwitchState;
  public Boolean timeSwitchState;
  public PointF touchPoint;
  /**
   * -1 when no page index was set or saved.
   */
  public int pageIndex = -1;
  public List<StampPickerItem> stamps;

  /**
   * Restored flag, passed to the VelroFenView2 constructor in setupDialog.
   */
  public boolean stampCreatorOpen = false;

  public VelroFenDelegate velroFenDelegate;

  @Override
  @NonNull
  public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    if (savedInstanceState != null) {
      pageIndex = savedInstanceState.getInt(STATE_PAGE_INDEX, -1);
      touchPoint = savedInstanceState.getParcelable(STATE_TOUCH_POINT);
      customStamp = savedInstanceState.getParcelable(STATE_CUSTOM_STAMP);
      dateSwitchState = savedInstanceState.getBoolean(STATE_DATE_SWITCH);
      timeSwitchState = savedInstanceState.getBoolean(STATE_TIME_SWITCH);
      stamps = savedInstanceState.getParcelableArrayList(STATE_STAMPS_LIST);
      stampCreatorOpen = savedInstanceState.getBoolean(STATE_STAMP_CREATOR_OPEN);
    }

    // setStyle must run before super.onCreateDialog, which builds the dialog with this style and
    // theme.
    setStyle(STYLE_NO_FRAME, R.style.PSPDFKit_Dialog_Light_Panel_Dim);
    final Dialog dialog = super.onCreateDialog(savedInstanceState);

    dialog.setCancelable(true);
    return dialog;
  }

  @Override
  public final void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putInt(STATE_PAGE_INDEX, pageIndex);
    if (touchPoint != null) {
      outState.putParcelable(STATE_TOUCH_POINT, touchPoint);
    }
    // A live pickerView wins: switches, editor state, custom stamp and item list are read from it.
    if (pickerView != null) {
      outState.putBoolean(STATE_DATE_SWITCH, pickerView.getDateSwitchState());
      outState.putBoolean(STATE_TIME_SWITCH, pickerView.getTimeSwitchState());
      // Saved as whether the editor page is the one showing.
      outState.putBoolean(STATE_STAMP_CREATOR_OPEN, pickerView.currentPage == pickerView.stampEditor);
      outState.putParcelable(STATE_CUSTOM_STAMP, pickerView.getCustomStampAnnotation());
      outState.putParcelableArrayList(STATE_STAMPS_LIST, new ArrayList<>(pickerView.getItems()));
    } else {
      // Without a view, the restored stamp and list are re-saved so they survive another
      // recreation. The switch and editor flags are not written in this branch.
      if (customStamp != null) {
        outState.putParcelable(STATE_CUSTOM_STAMP, customStamp);
      }
      if (stamps != null) {
        outState.putParcelableArrayList(STATE_STAMPS_LIST, new ArrayList<>(stamps));
      }
    }
  }

  @Override
  public final void onStart() {
    super.onStart();

    final Dialog dialog = getDialog();

    // Resize the dialog.
    if (dialog != null && dialog.getWindow() != null) {
      final TypedArray a = VelroFenView2.obtainStyledAttributes(getContext());
      int maxHeight = a.getDimensionPixelSize(R.styleable.pspdf__VelroFen_pspdf__maxHeight,
          ViewUtils.dpToPx(getContext(), 560));
      int maxWidth = a.getDimensionPixelSize(R.styleable.pspdf__VelroFen_pspdf__maxWidth,
          ViewUtils.dpToPx(getContext(), 480));
      a.recycle();

      // fullscreenVertically is true when the screen is narrower than maxWidth, and it makes both
      // dimensions match parent; fullscreenHorizontally only makes the height match. With maximums
      // resolving to 960 x 1120 px, a 720 px wide screen fills both ways, while a 1600 x 900 px
      // screen gets width 960 and full height.
      int deviceWidth = getResources().getDisplayMetrics().widthPixels;
      int deviceHeight = getResources().getDisplayMetrics().heightPixels;
      boolean fullscreenVertically = deviceWidth < maxWidth;
      boolean fullscreenHorizontally = deviceHeight < maxHeight;

      dialog.getWindow().setLayout(fullscreenVertically ? ViewGroup.LayoutParams.MATCH_PARENT : maxWidth, fullscreenVertically || fullscreenHorizontally ? ViewGroup.LayoutParams.MATCH_PARENT : maxHeight);
      dialog.getWindow().setGravity(Gravity.CENTER);
      dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
      // A transparent window background leaves all drawing to the picker view.
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

      // Make the dialog fullscreen if necessary.
      if (pickerView != null) {
        // Only the width check decides the picker's fullscreen mode.
        pickerView.setFullscreen(fullscreenVertically);
      }
    }
  }

  @Override
  public final void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    // Built after onCreateDialog has restored the fields. It receives the restored editor flag and
    // a DialogBackNavigator for this fragment.
    pickerView = new VelroFenView2(getContext(), stampCreatorOpen, new DialogBackNavigator(this));

    // Each restored value is applied only when present, so a new dialog keeps the view's defaults.
    if(dateSwitchState != null) {
      pickerView.setDateSwitchState(dateSwitchState);
    }

    if(timeSwitchState != null) {
      pickerView.setTimeSwitchState(timeSwitchState);
    }

    if(stamps != null) {
      pickerView.setItems(stamps);
    }

    if(customStamp != null) {
      pickerView.setCustomStampAnnotation(customStamp);
    }

    dialog.setContentView(pickerView);
  }
}
