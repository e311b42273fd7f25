// Stand-in for the PDF SDK's editor of a document's measurement value configurations (what
// PdfFragment.getMeasurementValueConfigurationEditor() hands out): keeps the configurations in order.
// The flags say whether the change is recorded for undo and whether it becomes the current one;
// this stand-in records nothing and keeps no current configuration.
package com.pspdfkit.annotations.measurements;

import java.util.ArrayList;
import java.util.List;

public class MeasurementValueConfigurationEditor {
    private final List<MeasurementValueConfiguration> configurations = new ArrayList<>();

    public List<MeasurementValueConfiguration> getConfigurations() {
        return new ArrayList<>(configurations);
    }

    public void add(MeasurementValueConfiguration configuration, boolean recordUndo) {
        configurations.add(configuration);
    }

    public void remove(MeasurementValueConfiguration configuration, boolean recordUndo, boolean fromUser) {
        configurations.remove(configuration);
    }

    /** Replaces the original in place; an unknown original adds the modified one. */
    public void modify(MeasurementValueConfiguration original, MeasurementValueConfiguration modified, boolean recordUndo, boolean fromUser) {
        int index = configurations.indexOf(original);
        if (index < 0) {
            configurations.add(modified);
        } else {
            configurations.set(index, modified);
        }
    }
}
