/*
 * Returns IntPayloadV3Serializer.INSTANCE, typed to IntPayloadV3, as the serializer behind
 * IntPayloadV3.Companion.
 */
package serialization;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class IntPayloadV3Companion {
    @NotNull
    public final KSerializer<IntPayloadV3> serializer() {
        return IntPayloadV3Serializer.INSTANCE;
    }
}
