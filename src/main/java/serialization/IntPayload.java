/*
 * Serializable int wrapper. The one-argument constructor builds it directly, while the
 * two-argument one is the deserialization path and throws unless bit 0 of seen0 marks value as
 * present.
 */
package serialization;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class IntPayload {
    public static final IntPayloadCompanion2 Companion = new IntPayloadCompanion2();
    public final int value;

    public IntPayload(int value) {
        this.value = value;
    }

    public IntPayload(int seen0, int value) {
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, IntPayloadSerializer.INSTANCE.getDescriptor());
        }
        this.value = value;
    }

}
