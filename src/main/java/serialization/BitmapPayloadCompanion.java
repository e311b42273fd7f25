/*
 * Returns BitmapPayloadSerializer.INSTANCE, typed to BitmapPayload, as the serializer behind
 * BitmapPayload.Companion.
 */
package serialization;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BitmapPayloadCompanion {
    @NotNull
    public final KSerializer<BitmapPayload> serializer() {
        return BitmapPayloadSerializer.INSTANCE;
    }
}
