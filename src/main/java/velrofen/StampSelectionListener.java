/*
 * Callback for the chosen stamp, called from CustomStampCreatorView's accept button.
 */
package velrofen;

import com.pspdfkit.annotations.stamps.StampPickerItem;

public interface StampSelectionListener {
  void onStampSelected(StampPickerItem stamp);
}
