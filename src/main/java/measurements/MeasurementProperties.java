package measurements;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.measurements.MeasurementMode;
import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import com.pspdfkit.annotations.measurements.Scale;
import com.pspdfkit.annotations.measurements.SecondaryMeasurementUnit;

/**
 * What a measured shape's label is computed with: the page-to-world scale, the precision, the
 * measurement mode (what is measured) and the document's optional secondary unit.
 */
public final class MeasurementProperties {
    @NonNull public final Scale scale;
    @NonNull public final MeasurementPrecision precision;
    @NonNull public final MeasurementMode mode;
    @Nullable public final SecondaryMeasurementUnit secondaryUnit;

    public MeasurementProperties(@NonNull Scale scale, @NonNull MeasurementPrecision precision,
                                 @NonNull MeasurementMode mode, @Nullable SecondaryMeasurementUnit secondaryUnit) {
        this.scale = scale;
        this.precision = precision;
        this.mode = mode;
        this.secondaryUnit = secondaryUnit;
    }
}
