/*
 * Returns IntPayloadAltSerializer.INSTANCE, not the IntPayloadSerializer that IntPayload's own
 * Companion hands out.
 */
package serialization;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class IntPayloadCompanion {
    @NotNull
    public final KSerializer serializer() {
        return IntPayloadAltSerializer.INSTANCE;
    }

}
