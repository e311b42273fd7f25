// Stand-in for the PDF SDK's public signature metadata (com.pspdfkit.signatures.DigitalSignatureMetadata):
// who signs, why and where, and the timestamp authority to ask for a timestamp, if any.
package com.pspdfkit.signatures;

import androidx.annotation.Nullable;

public final class DigitalSignatureMetadata {
    @Nullable private final String signerName;
    @Nullable private final String reason;
    @Nullable private final String location;
    @Nullable private final TimestampData timestampData;

    public DigitalSignatureMetadata() {
        this(null, null, null, null);
    }

    public DigitalSignatureMetadata(@Nullable String signerName, @Nullable String reason, @Nullable String location, @Nullable TimestampData timestampData) {
        this.signerName = signerName;
        this.reason = reason;
        this.location = location;
        this.timestampData = timestampData;
    }

    @Nullable public String getSignerName() { return signerName; }

    @Nullable public String getReason() { return reason; }

    @Nullable public String getLocation() { return location; }

    @Nullable public TimestampData getTimestampData() { return timestampData; }
}
