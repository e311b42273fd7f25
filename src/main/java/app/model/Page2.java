/*
 * Serializable page of StyledText lines with a size and an origin. charCount, the total text
 * length, is computed in the constructor and has no serializer slot. getLine maps a character
 * offset to a line by walking running lengths.
 */
package app.model;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Page2 {

    public final List<StyledText> lines;
    public final int charCount;
    public final Offset size;
    public final Point2 origin;
    public static final PageCompanion Companion = new PageCompanion();
    /**
     * The three slots match lines, size and origin; only lines gets a list serializer.
     */
    public static final KSerializer[] childSerializers = new KSerializer[]{(KSerializer) (new ArrayListSerializer((KSerializer) StyledTextSerializer.INSTANCE)), null, null};

    public final int getCharCount() {
        return this.charCount;
    }

    public final Offset getSize() {
        return this.size;
    }

    // Returns the first line at which the running text length reaches the offset, or the last line
    public final StyledText getLine(int offset) {
        List lines = this.lines;
        Iterator iterator = lines.iterator();
        int index = 0;
        int length = 0;

        Object item;

        while (true) {
            if (iterator.hasNext()) {
                item = iterator.next();
                int next = index + 1;

                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                StyledText line = (StyledText) item;

                // A line is returned once the length before it reaches offset, so the result is
                // the first line starting at or after offset. With lines "abc", "de" and "f",
                // offset 0 gives "abc", offset 2 or 3 gives "de", and offset 6 runs past the end
                // and gives "f".
                if (length < offset) {
                    length += line.text.length();
                    index = next;
                    continue;
                }
            } else {
                // When no line is reached, the last line is used; with no lines the index is -1
                // and get throws IndexOutOfBoundsException.
                index = CollectionsKt.getLastIndex(this.lines);
            }

            return (StyledText) lines.get(index);
        }
    }

    public Page2(int seen1, List lines, Offset size, Point2 origin) {
        if (7 != (seen1 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, Page2Serializer.INSTANCE.getDescriptor());
        }
        this.lines = lines;
        this.size = size;
        this.origin = origin;

        // charCount sums the text lengths of all lines; for example, "abc" and "de" give 5.
        int charCount = 0;

        for (Object line : lines) {
            charCount += ((StyledText) line).getText().length();
        }

        this.charCount = charCount;
    }

}
