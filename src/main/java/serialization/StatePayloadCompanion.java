/*
 * Returns StatePayloadSerializer.INSTANCE as a raw, untyped KSerializer on each call.
 */
package serialization;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class StatePayloadCompanion {
    @NotNull
    public final KSerializer serializer() {
        return StatePayloadSerializer.INSTANCE;
    }
}
