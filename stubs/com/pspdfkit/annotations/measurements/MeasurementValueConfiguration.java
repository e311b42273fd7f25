// Stand-in for the PDF SDK's public measurement value configuration
// (com.pspdfkit.annotations.measurements.MeasurementValueConfiguration): a named scale and precision.
package com.pspdfkit.annotations.measurements;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class MeasurementValueConfiguration {
    @Nullable private final String name;
    private final Scale scale;
    private final MeasurementPrecision precision;

    public MeasurementValueConfiguration(@Nullable String name, Scale scale, MeasurementPrecision precision) {
        this.name = name;
        this.scale = scale;
        this.precision = precision;
    }

    /** One to one in points, two decimals, unnamed. */
    public static MeasurementValueConfiguration defaultConfiguration() {
        return new MeasurementValueConfiguration(null, new Scale(1f, Scale.UnitFrom.PT, 1f, Scale.UnitTo.PT), MeasurementPrecision.TWO_DP);
    }

    @Nullable
    public String getName() { return name; }

    public Scale getScale() { return scale; }

    public MeasurementPrecision getPrecision() { return precision; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MeasurementValueConfiguration)) return false;
        MeasurementValueConfiguration other = (MeasurementValueConfiguration) o;
        return Objects.equals(scale, other.scale) && precision == other.precision;
    }

    @Override
    public int hashCode() { return Objects.hash(scale, precision); }
}
