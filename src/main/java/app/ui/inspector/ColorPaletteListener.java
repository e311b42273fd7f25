/*
 * Callback that receives the palette view and the chosen color int when a color is selected.
 */
package app.ui.inspector;

import com.pspdfkit.internal.ui.inspector.ColorPaletteView;

public interface ColorPaletteListener {
   void onColorSelected(ColorPaletteView view, int color);
}
