package app.annotation.layout;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.LineAnnotation;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.PolygonAnnotation;
import com.pspdfkit.annotations.PolylineAnnotation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Reads and writes the geometry and measurement data that differ between annotation types.
 */
public final class AnnotationUtils {
    private AnnotationUtils() {}

    /** Property key of the measurement contents type; measured annotations carry it. */
    public static final int MEASUREMENT_CONTENTS_TYPE_KEY = 1001;
    public static final String MEASUREMENT_CONTENTS_TYPE = "measurement";

    /** The fill colours offered for edited content text when none are configured. */
    public static final List<Integer> defaultFillColors = Collections.unmodifiableList(Arrays.asList(
        0xFF000000, 0xFFFFFFFF, 0xFF808080, 0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA));

    /** The drawables of the note icons, by icon name. */
    /** The text colours a custom stamp can take: dark blue, green, red. */
    public static final List<Integer> customStampColors = Collections.unmodifiableList(Arrays.asList(
            0xFF141B4F, 0xFF35581A, 0xFF7A000E));
    public static final java.util.Map<String, Integer> iconDrawableResIds = new java.util.HashMap<>();
    /** The drawable of a note icon with no drawable of its own. */
    public static final int defaultIconResId = com.pspdfkit.R.drawable.pspdf__ic_note_icon_note;

    static {
        iconDrawableResIds.put("Note", com.pspdfkit.R.drawable.pspdf__ic_note_icon_note);
        iconDrawableResIds.put("Comment", com.pspdfkit.R.drawable.pspdf__ic_note_icon_comment);
        iconDrawableResIds.put("Help", com.pspdfkit.R.drawable.pspdf__ic_note_icon_help);
        iconDrawableResIds.put("Key", com.pspdfkit.R.drawable.pspdf__ic_note_icon_key);
    }

    /** Whether the user may select the annotation: it is shown on the page (not hidden, not invisible, not "no view"). */
    public static boolean isSelectable(@NonNull Annotation annotation) {
        java.util.EnumSet<com.pspdfkit.annotations.AnnotationFlags> flags = annotation.getFlags();
        return !flags.contains(com.pspdfkit.annotations.AnnotationFlags.HIDDEN)
                && !flags.contains(com.pspdfkit.annotations.AnnotationFlags.INVISIBLE)
                && !flags.contains(com.pspdfkit.annotations.AnnotationFlags.NOVIEW);
    }

    /** Whether the app can show the annotation over the page: links and media have no look of their own. */
    public static boolean isSupported(@NonNull Annotation annotation) {
        switch (annotation.getType()) {
            case LINK:
            case SCREEN:
            case RICHMEDIA:
                return false;
            default:
                return true;
        }
    }

    /** The title an annotation is listed under: the first line of its text, or else its type's name. */
    public static String getAnnotationTitle(@NonNull android.content.Context context, @NonNull Annotation annotation) {
        String contents = annotation.getContents();
        if (contents != null && !contents.trim().isEmpty()) {
            return contents.trim().split("\n", 2)[0];
        }
        String type = annotation.getType().name().toLowerCase(java.util.Locale.ROOT);
        return Character.toUpperCase(type.charAt(0)) + type.substring(1);
    }

    /** The colour an annotation shows in lists; transparent when it has none. */
    public static int getAnnotationColor(@NonNull Annotation annotation) {
        return annotation.getColor();
    }

    /** The content description of a note icon; unknown names are described as a note. */
    public static int getIconContentDescriptionRes(@NonNull String iconName) {
        switch (iconName) {
            case "Comment": return com.pspdfkit.R.string.pspdf__note_icon_comment;
            case "Help": return com.pspdfkit.R.string.pspdf__note_icon_help;
            case "Key": return com.pspdfkit.R.string.pspdf__note_icon_key;
            default: return com.pspdfkit.R.string.pspdf__note_icon_note;
        }
    }

    /** The line ends of a line or polyline, or null for types that have none. */
    @Nullable
    public static Pair<LineEndType, LineEndType> getLineEnds(@NonNull Annotation annotation) {
        if (annotation instanceof LineAnnotation) return ((LineAnnotation) annotation).getLineEnds();
        if (annotation instanceof PolylineAnnotation) return ((PolylineAnnotation) annotation).getLineEnds();
        return null;
    }

    /** Sets the line ends of a line or polyline and returns whether they changed. */
    public static boolean setLineEnds(@NonNull Annotation annotation, @NonNull LineEndType start, @NonNull LineEndType end) {
        if (Objects.equals(getLineEnds(annotation), new Pair<>(start, end))) return false;
        if (annotation instanceof LineAnnotation) {
            ((LineAnnotation) annotation).setLineEnds(start, end);
        } else if (annotation instanceof PolylineAnnotation) {
            ((PolylineAnnotation) annotation).setLineEnds(start, end);
        } else {
            return false;
        }
        return true;
    }

    /** The points of a line, polyline or polygon in PDF coordinates; empty for other types. */
    @NonNull
    public static List<PointF> getPoints(@NonNull Annotation annotation) {
        if (annotation instanceof LineAnnotation) {
            Pair<PointF, PointF> points = ((LineAnnotation) annotation).getPoints();
            return Arrays.asList(points.first, points.second);
        }
        if (annotation instanceof PolylineAnnotation) return ((PolylineAnnotation) annotation).getPoints();
        if (annotation instanceof PolygonAnnotation) return ((PolygonAnnotation) annotation).getPoints();
        return Collections.emptyList();
    }

    /** Marks the annotation as a measurement, so that its scale, precision and label are kept. */
    public static void initMeasurements(@NonNull Annotation annotation) {
        annotation.getInternal().getProperties().setProperty(MEASUREMENT_CONTENTS_TYPE_KEY, MEASUREMENT_CONTENTS_TYPE);
    }
}
