/*
 * Shared, statically built number formatters with zero to four optional decimal places, all
 * rounding half up, plus a lookup from fraction text to its single-glyph symbol. The rounding mode
 * is set in the static block before any formatter is used.
 */
package measurements;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public abstract class MeasurementFormatter2 {
    /**
     * The "#" pattern characters drop trailing zeros, so twoDpFormat turns 2.50 into "2.5" and 2.0
     * into "2".
     */
    public static final DecimalFormat wholeFormat = new DecimalFormat("#");
    public static final DecimalFormat oneDpFormat = new DecimalFormat("#.#");
    public static final DecimalFormat twoDpFormat = new DecimalFormat("#.##");
    public static final DecimalFormat threeDpFormat = new DecimalFormat("#.###");
    public static final DecimalFormat fourDpFormat = new DecimalFormat("#.####");

    static {
        // DecimalFormat defaults to HALF_EVEN; with HALF_UP, twoDpFormat renders 0.125 as "0.13"
        // rather than "0.12".
        final RoundingMode roundingMode = RoundingMode.HALF_UP;
        wholeFormat.setRoundingMode(roundingMode);
        oneDpFormat.setRoundingMode(roundingMode);
        twoDpFormat.setRoundingMode(roundingMode);
        threeDpFormat.setRoundingMode(roundingMode);
        fourDpFormat.setRoundingMode(roundingMode);
    }

    /**
     * Keys are plain "numerator/denominator" strings in halves, quarters and eighths; any other
     * fraction has no entry.
     */
    public static final Map fractionSymbols = MapsKt.mapOf(TuplesKt.to("1/2", "½"), TuplesKt.to("1/4", "¼"), TuplesKt.to("3/4", "¾"), TuplesKt.to("1/8", "⅛"), TuplesKt.to("3/8", "⅜"), TuplesKt.to("5/8", "⅝"), TuplesKt.to("7/8", "⅞"));
}
