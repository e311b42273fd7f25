/*
 * Serializable record of a page key, a UUID and a bitmap. The constructor shown is the
 * deserialization path, and it requires pageKey.
 */
package serialization;

import android.graphics.Bitmap;

import app.model.Segment;

import java.util.UUID;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class BitmapPayload {
    public static final BitmapPayloadCompanion Companion = new BitmapPayloadCompanion();
    @NotNull
    public final Segment pageKey;
    @NotNull
    public UUID uuid;
    public Bitmap thumbnail;

    public BitmapPayload(int seen0, @NotNull Segment pageKey) {
        // Bit 0 of seen0 marks pageKey as read. With seen0 = 0 the check throws a missing-field
        // exception, and with seen0 = 1 it passes.
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, BitmapPayloadSerializer.INSTANCE.getDescriptor());
        }

        this.pageKey = pageKey;
        // Neither uuid nor thumbnail comes from the serialized input, and thumbnail stays null
        // here.
        this.uuid = new UUID(0L, 0L);
    }
}
