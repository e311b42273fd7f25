/*
 * Base class for fonts that carry a drawable icon resource id alongside the name passed to Font.
 */
package app.fonts.builtin;

import com.pspdfkit.ui.fonts.Font;

public abstract class BuiltInFont extends Font {
   /**
    * Icon drawable resource id, fixed at construction.
    */
   public final int iconResId;

   // The third argument is ignored.
   public BuiltInFont(String name, int iconResId, int unused) {
      this(name, iconResId);
   }

   public BuiltInFont(String name, int iconResId) {
      super(name);
      this.iconResId = iconResId;
   }
}
