// Stand-in for the PDF SDK's native core: one XMP entry, either a single value or a list of
// property maps.
package com.pspdfkit.internal.jni;

import java.util.ArrayList;
import java.util.HashMap;

public final class NativeXMPMetadataRecord {
    private final String singleValue;
    private final ArrayList<HashMap<String, String>> multipleValues;
    private final boolean ordered;

    public NativeXMPMetadataRecord(String singleValue, ArrayList<HashMap<String, String>> multipleValues, boolean ordered) {
        this.singleValue = singleValue;
        this.multipleValues = multipleValues;
        this.ordered = ordered;
    }

    public String getSingleValue() { return singleValue; }

    public ArrayList<HashMap<String, String>> getMultipleValues() { return multipleValues; }

    public boolean getOrdered() { return ordered; }
}
