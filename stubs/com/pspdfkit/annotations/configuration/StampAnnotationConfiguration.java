// Stand-in for the PDF SDK's stamp settings (com.pspdfkit.annotations.configuration.StampAnnotationConfiguration):
// the stamps the picker offers.
package com.pspdfkit.annotations.configuration;

import com.pspdfkit.annotations.stamps.StampPickerItem;

import java.util.List;

public class StampAnnotationConfiguration {
    private final List<StampPickerItem> stampsForPicker;

    public StampAnnotationConfiguration(List<StampPickerItem> stampsForPicker) {
        this.stampsForPicker = stampsForPicker;
    }

    public List<StampPickerItem> getStampsForPicker() {
        return stampsForPicker;
    }
}
