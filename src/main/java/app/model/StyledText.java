/*
 * Serializable run of text with an index, start and end points, bold, italic and underline flags,
 * and an optional unsigned color.
 */
package app.model;

import kotlin.UInt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class StyledText {
    public final int index;
    public final Point2 start;
    public final Point2 end;
    public final String text;
    public final boolean bold;
    public final boolean italic;
    public final boolean underlined;
    public final UInt color;

    public static final StyledTextCompanion Companion = new StyledTextCompanion();

    public StyledText(int seen1, int index, Point2 start, Point2 end, String text, boolean bold, boolean italic, boolean underlined, UInt color) {
        // Mask 127 covers bits 0 to 6, the seven required fields; bit 7 (128), for color, is
        // checked separately.
        if (127 != (seen1 & 127)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 127, StyledTextSerializer.INSTANCE.getDescriptor());
        }
        this.index = index;
        this.start = start;
        this.end = end;
        this.text = text;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        // Color is optional: seen1 of 127 leaves it null, while 255 keeps the passed value.
        if ((seen1 & 128) == 0) {
            this.color = null;
        } else {
            this.color = color;
        }
    }

    public final String getText() {
        return this.text;
    }
}
