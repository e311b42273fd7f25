/*
 * Supplies a new, empty Bundle on each call to create.
 */
package app.annotation.editing;

import android.os.Bundle;

import androidx.annotation.NonNull;

import analytics.AnalyticsEventLogger;

public abstract class BundleFactory {

    @NonNull
    public static Bundle create(AnalyticsEventLogger event) {
        return new Bundle();
    }
}
