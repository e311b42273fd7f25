/*
 * Command object that always sends NativeContentEditingCommand.AVAILABLE_FACES with no argument,
 * represented as Unit, and expects a list of Paragraph back. The constructor sets all four fields,
 * and each overridden getter returns one of them unchanged.
 */
package serialization;

import app.lorlatia.LorlaTiaCommand;
import app.model.Paragraph;

import com.pspdfkit.internal.jni.NativeContentEditingCommand;

import kotlin.Unit;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import org.jetbrains.annotations.NotNull;

public final class LorlaTiaCommandPayload extends LorlaTiaCommand {
    @NotNull
    public final NativeContentEditingCommand command;
    @NotNull
    public final Unit payload;
    @NotNull
    public final KSerializer payloadSerializer;
    @NotNull
    public final KSerializer resultSerializer;

    @NotNull
    @Override
    public final NativeContentEditingCommand getCommand() {
        return this.command;
    }

    @NotNull
    @Override
    public final Object getPayload() {
        return this.payload;
    }

    @NotNull
    @Override
    public final KSerializer getPayloadSerializer() {
        return this.payloadSerializer;
    }

    @NotNull
    @Override
    public final KSerializer getResultSerializer() {
        return this.resultSerializer;
    }

    public LorlaTiaCommandPayload() {
        this.command = NativeContentEditingCommand.AVAILABLE_FACES;
        this.payload = Unit.INSTANCE;
        // Reads the payload field assigned on the line above. If this line were moved before that
        // assignment, it would pass null.
        this.payloadSerializer = BuiltinSerializersKt.serializer(payload);
        // Results decode as a List of Paragraph, not as a single Paragraph.
        this.resultSerializer = BuiltinSerializersKt.ListSerializer(Paragraph.Companion.serializer());
    }
}
