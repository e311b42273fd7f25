// Stand-in for the PDF SDK's public secondary measurement unit (com.pspdfkit.annotations.measurements.SecondaryMeasurementUnit):
// a second unit and precision a document shows measurements in.
package com.pspdfkit.annotations.measurements;

import java.util.Objects;

public final class SecondaryMeasurementUnit {
    public final MeasurementPrecision precision;
    public final Scale.UnitTo unit;

    public SecondaryMeasurementUnit(MeasurementPrecision precision, Scale.UnitTo unit) {
        this.precision = precision;
        this.unit = unit;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SecondaryMeasurementUnit
                && ((SecondaryMeasurementUnit) o).precision == precision
                && ((SecondaryMeasurementUnit) o).unit == unit;
    }

    @Override
    public int hashCode() {
        return Objects.hash(precision, unit);
    }
}
