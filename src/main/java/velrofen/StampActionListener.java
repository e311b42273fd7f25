/*
 * Single-method callback that hands a StampPickerItem to its implementer.
 */
package velrofen;

import com.pspdfkit.annotations.stamps.StampPickerItem;

public interface StampActionListener {
  void onStampAction(StampPickerItem velroFenItem);
}
