/*
 * Built-in Courier font with its icon drawable, shared through INSTANCE, which is created when the
 * class loads.
 */
package app.fonts.builtin;

import com.pspdfkit.R;

public final class CourierFont extends BuiltInFont {
   public static final CourierFont INSTANCE = new CourierFont();

   public CourierFont() {
      super("Courier", R.drawable.pspdf__ic_font_courier, 0);
   }
}
