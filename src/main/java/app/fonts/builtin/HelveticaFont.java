/*
 * Built-in Helvetica font paired with its icon drawable, exposed as a shared INSTANCE that is
 * created when the class loads.
 */
package app.fonts.builtin;

import com.pspdfkit.R;

public final class HelveticaFont extends BuiltInFont {
   public static final HelveticaFont INSTANCE = new HelveticaFont();

   public HelveticaFont() {
      super("Helvetica", R.drawable.pspdf__ic_font_helvetica, 0);
   }
}
