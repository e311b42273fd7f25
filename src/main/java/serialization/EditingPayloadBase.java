/*
 * Abstract LorlaTiaCommand whose result serializer is set to ContentBlock's serializer in the
 * constructor. Because getResultSerializer is final, every subclass reports results through that
 * serializer.
 */
package serialization;

import app.lorlatia.LorlaTiaCommand;
import app.model.ContentBlock;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public abstract class EditingPayloadBase extends LorlaTiaCommand {
    @NotNull
    public final KSerializer resultSerializer;

    @NotNull
    @Override
    public final KSerializer getResultSerializer() {
        return this.resultSerializer;
    }

    public EditingPayloadBase() {
        this.resultSerializer = ContentBlock.Companion.serializer();
    }

}
