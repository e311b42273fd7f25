/*
 * Returns IntPayloadSerializer.INSTANCE, typed to IntPayload, as the serializer behind
 * IntPayload.Companion.
 */
package serialization;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class IntPayloadCompanion2 {
    @NotNull
    public final KSerializer<IntPayload> serializer() {
        return IntPayloadSerializer.INSTANCE;
    }

}
