/*
 * Abstract base for undoable edits that carries a single measurement value configuration, set once
 * at construction and exposed as a final public field.
 */
package measurement2;

import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;

import app.undo.Edit;

public abstract class MeasurementConfigHolder implements Edit {
    public final MeasurementValueConfiguration configuration;

    public MeasurementConfigHolder(MeasurementValueConfiguration configuration) {
        this.configuration = configuration;
    }

    public MeasurementConfigHolder(MeasurementValueConfiguration configuration, int flags) {
        this(configuration);
    }
}
