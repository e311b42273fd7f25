/*
 * Turns a measured float into label text: format builds the primary part from formatNumber and
 * unitName. When a secondary unit is set, it converts the value by the ratio of the two units'
 * metre lengths and formats it again at the secondary precision. formatNumber either uses the
 * decimal formats held by MeasurementFormatter2, or rounds to an inch fraction and looks the
 * reduced fraction up in its symbol table. The class holds no state, and every method is static.
 */
package measurements;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.measurements.MeasurementMode;
import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import com.pspdfkit.annotations.measurements.Scale;
import com.pspdfkit.annotations.measurements.SecondaryMeasurementUnit;

import java.util.Locale;

/**
 * Formats a measured value for a label: the number at the properties' precision, then the unit of the
 * scale, squared for areas. With a secondary unit, the value converted to it follows in brackets. Inch
 * fractions are written with a whole part and a fraction symbol.
 */
public abstract class MeasurementFormatter {

    @NonNull
    public static String format(@NonNull MeasurementProperties properties, float value) {
        final boolean area = properties.mode == MeasurementMode.AREA;
        final String text = formatNumber(properties.precision, value) + " " + unitName(properties.scale.unitTo, area);
        final SecondaryMeasurementUnit secondary = properties.secondaryUnit;
        if (secondary == null) return text;
        // The ratio of metre lengths turns one primary unit into secondary units; from FT to IN it
        // is 0.3048 / 0.0254 = 12.
        double factor = metresPerUnit(properties.scale.unitTo) / metresPerUnit(secondary.unit);
        // Areas scale by the square of the factor, so 2 ft² becomes 2 × 144 = 288 in².
        if (area) factor *= factor;
        return text + " (" + formatNumber(secondary.precision, (float) (value * factor)) + " " + unitName(secondary.unit, area) + ")";
    }

    private static String unitName(@NonNull Scale.UnitTo unit, boolean area) {
        return unit.name().toLowerCase(Locale.ROOT) + (area ? "²" : "");
    }

    /**
     * Gives the length of one unit in metres; a unit not listed counts as one metre.
     */
    private static double metresPerUnit(@NonNull Scale.UnitTo unit) {
        switch (unit) {
            case PT: return 0.0254 / 72;
            case IN: return 0.0254;
            case MM: return 0.001;
            case CM: return 0.01;
            case FT: return 0.3048;
            case YD: return 0.9144;
            case KM: return 1000;
            case MI: return 1609.344;
            default: return 1;
        }
    }

    @NonNull
    public static String formatNumber(@NonNull MeasurementPrecision precision, float value) {
        final int denominator;
        switch (precision) {
            case ONE_DP: return MeasurementFormatter2.oneDpFormat.format(value);
            case TWO_DP: return MeasurementFormatter2.twoDpFormat.format(value);
            case THREE_DP: return MeasurementFormatter2.threeDpFormat.format(value);
            case FOUR_DP: return MeasurementFormatter2.fourDpFormat.format(value);
            case HALVES_INCH: denominator = 2; break;
            case QUARTERS_INCH: denominator = 4; break;
            case EIGHTHS_INCH: denominator = 8; break;
            case SIXTEENTHS_INCH: denominator = 16; break;
            default: return MeasurementFormatter2.wholeFormat.format(value);
        }
        // Rounded to the nearest fraction, then reduced to lowest terms for the symbol lookup.
        long units = Math.round(value * denominator);
        // For EIGHTHS_INCH and 2.3, units = round(18.4) = 18, so whole = 2 and numerator = 2,
        // which the gcd of 2 reduces to 1/4.
        long whole = units / denominator;
        long numerator = units % denominator;
        if (numerator == 0) return Long.toString(whole);
        long gcd = gcd(numerator, denominator);
        String fraction = (numerator / gcd) + "/" + (denominator / gcd);
        Object symbol = MeasurementFormatter2.fractionSymbols.get(fraction);
        // Without a symbol the fraction keeps a leading space, which gives 2 1/4.
        String text = symbol != null ? symbol.toString() : " " + fraction;
        // With no whole part the leading space is trimmed, so 0.25 in quarters gives 1/4.
        return whole == 0 ? text.trim() : whole + text;
    }

    /**
     * Euclid's algorithm; here a is the numerator and b the denominator.
     */
    private static long gcd(long a, long b) {
        return b == 0 ? a : gcd(b, a % b);
    }
}
