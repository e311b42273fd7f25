package measurements;

import androidx.annotation.NonNull;

import com.pspdfkit.annotations.measurements.MeasurementMode;

import java.util.Locale;

/**
 * Formats a measured value for a label: the number at the properties' precision, then the unit of the
 * scale, squared for areas. Inch fractions are written with a whole part and a fraction symbol.
 */
public abstract class MeasurementFormatter {

    @NonNull
    public static String format(@NonNull MeasurementProperties properties, float value) {
        String unit = properties.scale.unitTo.name().toLowerCase(Locale.ROOT);
        if (properties.mode == MeasurementMode.AREA) unit += "²";
        return formatNumber(properties, value) + " " + unit;
    }

    @NonNull
    public static String formatNumber(@NonNull MeasurementProperties properties, float value) {
        final int denominator;
        switch (properties.precision) {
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
        long whole = units / denominator;
        long numerator = units % denominator;
        if (numerator == 0) return Long.toString(whole);
        long gcd = gcd(numerator, denominator);
        String fraction = (numerator / gcd) + "/" + (denominator / gcd);
        Object symbol = MeasurementFormatter2.fractionSymbols.get(fraction);
        String text = symbol != null ? symbol.toString() : " " + fraction;
        return whole == 0 ? text.trim() : whole + text;
    }

    private static long gcd(long a, long b) {
        return b == 0 ? a : gcd(b, a % b);
    }
}
