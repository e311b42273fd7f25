/*
 * Returns IntPayloadV2Serializer.INSTANCE, typed to IntPayloadV2, as the serializer behind
 * IntPayloadV2.Companion.
 */
package serialization;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class IntPayloadV2Companion {
    @NotNull
    public final KSerializer<IntPayloadV2> serializer() {
        return IntPayloadV2Serializer.INSTANCE;
    }
}
