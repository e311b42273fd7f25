/*
 * Back navigation for VelroFenDialogFragment. When the picker shows the stamp editor, it returns
 * to the item list; otherwise it dismisses the dialog. Nothing happens while the fragment has no
 * pickerView.
 */
package velrofen;

import com.pspdfkit.R;

public final class DialogBackNavigator implements VelroFenCallback {

  public final VelroFenDialogFragment dialog;

  public DialogBackNavigator(VelroFenDialogFragment dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void navigateBack() {
    if (dialog.pickerView != null) {
      if (dialog.pickerView.currentPage == dialog.pickerView.stampEditor) {
        if (dialog.pickerView.itemsView != dialog.pickerView.currentPage) {
          // currentPage is switched and brought to front before the animations, so the list draws
          // above the outgoing editor. The toolbar then regains its fullscreen state and the stamp
          // title.
          dialog.pickerView.currentPage = dialog.pickerView.itemsView;
          dialog.pickerView.currentPage.bringToFront();
          dialog.pickerView.animateOut(dialog.pickerView.stampEditor, 1);
          dialog.pickerView.animateIn(dialog.pickerView.itemsView, 1);
          dialog.pickerView.toolbar.setFullscreen(dialog.pickerView.fullscreen, true);
          dialog.pickerView.toolbar.setTitle(R.string.pspdf__annotation_type_stamp);
        }
      } else {
        // Close the dialog.
        dialog.dismiss();
      }
    }
  }
}
