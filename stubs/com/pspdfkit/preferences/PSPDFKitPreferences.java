// Stand-in for the PDF SDK's public preferences (com.pspdfkit.preferences.PSPDFKitPreferences): user
// settings of the viewer, kept in the app's shared preferences.
package com.pspdfkit.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class PSPDFKitPreferences {
    public static final String PREFERENCES_NAME = "PSPDFKit";
    public static final String KEY_MEASUREMENT_SNAPPING = "measurement_snapping_enabled";
    public static final String KEY_SMART_GUIDES = "smart_guides_enabled";
    public static final String KEY_ANNOTATION_CREATOR = "annotation_creator";

    private final SharedPreferences preferences;

    private PSPDFKitPreferences(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static PSPDFKitPreferences get(Context context) {
        return new PSPDFKitPreferences(context.getApplicationContext());
    }

    public boolean isMeasurementSnappingEnabled() {
        return preferences.getBoolean(KEY_MEASUREMENT_SNAPPING, true);
    }

    public boolean isSmartGuidesEnabled() {
        return preferences.getBoolean(KEY_SMART_GUIDES, true);
    }

    /** The author name written into the annotations the user creates. */
    public void setAnnotationCreator(String name) {
        preferences.edit().putString(KEY_ANNOTATION_CREATOR, name).apply();
    }
}
