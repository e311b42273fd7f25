/*
 * Orders Font objects by name using Kotlin's compareValues, so a null name sorts first; a non-Font
 * argument fails the cast with ClassCastException.
 */
package app.font;

import com.pspdfkit.ui.fonts.Font;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FontNameComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((Font)first).getName(), ((Font)second).getName());
   }
}
