/*
 * Built-in Times font with its icon drawable, available as a shared INSTANCE.
 */
package app.fonts.builtin;

import com.pspdfkit.R;

public final class TimesFont extends BuiltInFont {
   public static final TimesFont INSTANCE = new TimesFont();

   public TimesFont() {
      super("Times", R.drawable.pspdf__ic_font_times, 0);
   }
}
