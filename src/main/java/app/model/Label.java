/*
 * Serializable wrapper for one optional string; when bit 0 of seen1 is clear, value is null.
 */
package app.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class Label {

    public final String value;

    public final String getValue() {
        return this.value;
    }

    public static final LabelCompanion Companion = new LabelCompanion();

    public Label(int seen1, String value) {
       if ((seen1 & 1) == 0) {
          this.value = null;
       } else {
          this.value = value;
       }
    }

}
