/*
 * Orders Font objects by name through compareValues, with null names first; passing anything other
 * than a Font throws ClassCastException.
 */
package app.font;

import com.pspdfkit.ui.fonts.Font;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FontNameSortComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((Font)first).getName(), ((Font)second).getName());
   }
}
