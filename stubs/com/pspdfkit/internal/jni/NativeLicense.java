<<<<<<< HEAD
// Stand-in for the PDF SDK native core's licence (com.pspdfkit.internal.jni.NativeLicense, absent).
// A licence server stand-in: there is no key, so it grants no feature.
=======
// Stand-in for the PDF SDK's native core: the licence in force. No licence key is made for this
// build, so the licence grants no feature and every feature check of the tree stays closed.
>>>>>>> 2b080b6 (P02: licence info dialog, bookmark save contract and enum switch tables in the build; licence and SDK enum stand-ins)
package com.pspdfkit.internal.jni;

import java.util.EnumSet;

<<<<<<< HEAD
public final class NativeLicense {
    private NativeLicense() {}

    /** The features the current licence unlocks: none. */
    public static EnumSet<NativeLicenseFeatures> features() {
        return EnumSet.noneOf(NativeLicenseFeatures.class);
    }
=======
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NativeLicense {
    private NativeLicense() {
    }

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
>>>>>>> 2b080b6 (P02: licence info dialog, bookmark save contract and enum switch tables in the build; licence and SDK enum stand-ins)
}
