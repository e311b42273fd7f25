/*
 * Serializable int wrapper. In the deserializing constructor, (seen0 & 1) == 0 is the same test as
 * 1 != (seen0 & 1) in its siblings, so it throws whenever value is not marked.
 */
package serialization;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class IntPayloadV3 {
    public static final IntPayloadV3Companion Companion = new IntPayloadV3Companion();
    public final int value;

    public IntPayloadV3(int value) {
        this.value = value;
    }

    public IntPayloadV3(int seen0, int value) {
        if ((seen0 & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, IntPayloadV3Serializer.INSTANCE.getDescriptor());
        }

        this.value = value;
    }
}
