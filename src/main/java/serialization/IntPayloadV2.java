/*
 * Serializable int wrapper with its own serializer. The two-argument constructor is the
 * deserialization path; with seen0 = 2, bit 0 is clear and it throws a missing-field exception.
 */
package serialization;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class IntPayloadV2 {
    public static final IntPayloadV2Companion Companion = new IntPayloadV2Companion();
    public final int value;

    public IntPayloadV2(int value) {
        this.value = value;
    }

    public IntPayloadV2(int seen0, int value) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, IntPayloadV2Serializer.INSTANCE.getDescriptor());
        }

        this.value = value;
    }

}
