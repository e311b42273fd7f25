package app.annotation.layout;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.List;
import java.util.Locale;

/**
 * Text helpers: charsets, Unicode normalisation, joining and colour formatting.
 */
public final class TextEncodings {
    private TextEncodings() {}

    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    /** NFC-normalised text; null stays null. */
    public static String normalize(String text) {
        return text == null ? null : Normalizer.normalize(text, Normalizer.Form.NFC);
    }

    /** The text, or an empty string for null. */
    public static String asString(String text) {
        return text == null ? "" : text;
    }

    /** Joins the parts that are neither null nor empty. */
    public static String join(String separator, List<? extends CharSequence> parts) {
        StringBuilder sb = new StringBuilder();
        for (CharSequence part : parts) {
            if (part == null || part.length() == 0) continue;
            if (sb.length() > 0) sb.append(separator);
            sb.append(part);
        }
        return sb.toString();
    }

    /** "#RRGGBB", or "#AARRGGBB" with alpha; without the hash when {@code withHash} is false. */
    public static String colorToHex(int color, boolean withAlpha, boolean withHash) {
        String hex = withAlpha ? String.format(Locale.ROOT, "%08X", color) : String.format(Locale.ROOT, "%06X", color & 0xFFFFFF);
        return withHash ? "#" + hex : hex;
    }
}
