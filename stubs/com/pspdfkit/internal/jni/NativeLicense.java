// Stand-in for the PDF SDK native core's licence (com.pspdfkit.internal.jni.NativeLicense, absent).
// A licence server stand-in: there is no key, so it grants no feature.
package com.pspdfkit.internal.jni;

import java.util.EnumSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NativeLicense {
    private NativeLicense() {}

    /** The features the current licence unlocks: none. */
    public static EnumSet<NativeLicenseFeatures> features() {
        return EnumSet.noneOf(NativeLicenseFeatures.class);
    }

    /** The licence as JSON: whether one is in force and the features it grants. */
    public static String rawJsonString() {
        try {
            JSONArray granted = new JSONArray();
            for (NativeLicenseFeatures feature : features()) granted.put(feature.name());
            return new JSONObject().put("licensed", granted.length() > 0).put("features", granted).toString(2);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
