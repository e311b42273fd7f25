// Stand-in for the PDF SDK native core's licence (com.pspdfkit.internal.jni.NativeLicense, absent).
// A licence server stand-in: there is no key, so it grants no feature.
package com.pspdfkit.internal.jni;

import java.util.EnumSet;

public final class NativeLicense {
    private NativeLicense() {}

    /** The features the current licence unlocks: none. */
    public static EnumSet<NativeLicenseFeatures> features() {
        return EnumSet.noneOf(NativeLicenseFeatures.class);
    }
}
