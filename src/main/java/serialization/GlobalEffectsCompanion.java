/*
 * Returns GlobalEffects.INSTANCE itself as a raw, untyped KSerializer.
 */
package serialization;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GlobalEffectsCompanion {
    @NotNull
    public final KSerializer serializer() {
        return GlobalEffects.INSTANCE;
    }
}
