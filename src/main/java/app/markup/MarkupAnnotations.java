/*
 * Finds and merges PDF text markup annotations (redaction, highlight, squiggly, strikeout,
 * underline) through the PSPDFKit annotation API. findMatchingAnnotation scans one page for the
 * first annotation of the given type, color and alpha whose bounding box overlaps any given rect.
 * When nothing matches, it returns a shared placeholder underline. mergeRects appends new rects to
 * an annotation's own rects, drops any rect lying inside another and writes the result back.
 */
package app.markup;

import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.BaseRectsAnnotation;
import com.pspdfkit.annotations.UnderlineAnnotation;

import app.annotation.layout.RectFUtils;

import document.PdfDocument2;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;

public abstract class MarkupAnnotations {
    public static final EnumSet markupTypes;
    /**
     * Returned when nothing matches, as one instance for all calls, so a miss can be told apart by
     * identity with this field.
     */
    public static final UnderlineAnnotation placeholderAnnotation;

    static {
        EnumSet of = EnumSet.of(AnnotationType.REDACT, AnnotationType.HIGHLIGHT, AnnotationType.SQUIGGLY, AnnotationType.STRIKEOUT, AnnotationType.UNDERLINE);
        markupTypes = of;
        UnderlineAnnotation underlineAnnotation = new UnderlineAnnotation(0, Collections.emptyList());
        placeholderAnnotation = underlineAnnotation;
    }

    /**
     * Blocks the calling thread while the page is scanned. list holds RectF values, and an empty
     * list always yields the placeholder because no annotation can pass the overlap test.
     */
    public static BaseRectsAnnotation findMatchingAnnotation(PdfDocument2 document, int pageIndex, AnnotationType annotationType, int color, float alpha, List list) {
        if (!markupTypes.contains(annotationType)) {
            throw new IllegalArgumentException(String.format("The passed annotation type (%s) is not a markup annotation (%s)", annotationType, markupTypes));
        }
        placeholderAnnotation.setName("com.pspdfkit.internal.annotations.markup.default-rect-name");
        return document.getAnnotationProvider().getAnnotationsAsync(pageIndex).flatMap(Observable::fromIterable).filter(annotation -> {
                if (annotation.getType() != annotationType) {
                    return false;
                }
                BaseRectsAnnotation baseRectsAnnotation = (BaseRectsAnnotation) annotation;
                if (baseRectsAnnotation.getColor() != color) {
                    return false;
                }
                // Alpha uses exact float equality, so 0.5f and 0.50001f do not match.
                if (baseRectsAnnotation.getAlpha() != alpha) {
                    return false;
                }

                BaseRectsAnnotation other = baseRectsAnnotation;
                boolean allow = false;

                // sort puts top below bottom in value, so top 100, bottom 50 becomes 50, 100;
                // intersects needs this order to report an overlap.
                RectF bounds = other.getBoundingBox();
                bounds.sort();

                RectF testBounds = new RectF();

                // Matches when any of the given rects overlaps the annotation's bounding box
                for (RectF rect : (List<RectF>) list) {
                    // Copying into the scratch rect leaves the caller's rects unsorted.
                    testBounds.set(rect);
                    testBounds.sort();
                    // The test is strict, so rects that only share an edge, such as right 10
                    // against left 10, do not match.
                    if (RectF.intersects(testBounds, bounds)) {
                        allow = true;
                        break;
                    }
                }

                return allow;
        }).cast(BaseRectsAnnotation.class).blockingFirst(placeholderAnnotation);
    }

    /**
     * Both lists are copied into new RectF objects, so the later sort and normalize calls leave
     * the caller's rects untouched. If the annotation has null rects, the call returns and nothing
     * changes.
     */
    public static void mergeRects(BaseRectsAnnotation annotation, List list) {
        List rects = annotation.getRects();
        if (rects == null) {
            return;
        }
        final ArrayList arrayList = new ArrayList(rects.size());
        Iterator it = rects.iterator();
        while (it.hasNext()) {
            arrayList.add(new RectF((RectF) it.next()));
        }
        ArrayList arrayList2 = new ArrayList(list.size());
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            arrayList2.add(new RectF((RectF) it2.next()));
        }
        arrayList.addAll(arrayList2);
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            ((RectF) it3.next()).sort();
        }
        // Drop every rect that is fully contained in another one
        for (int i = 0; i < arrayList.size(); ++i) {
            // Removing slot i and stepping i back makes the element that slid into that slot be
            // checked next. Example: (0,0,10,10) and (2,2,5,5) leave only the first rect, and two
            // equal rects leave the later copy. Rects that only partly overlap all stay.
            final RectF rectF = (RectF) arrayList.get(i);
            for (int i2 = i + 1; i2 < arrayList.size(); ++i2) {
                final RectF rectF2 = (RectF) arrayList.get(i2);
                if (rectF2.contains(rectF)) {
                    arrayList.remove(i);
                    --i;
                    break;
                } else if (rectF.contains(rectF2)) {
                    arrayList.remove(i2);
                    --i2;
                }
            }
        }
        final Iterator it4 = arrayList.iterator();
        while (it4.hasNext()) {
            RectF rectF3 = (RectF) it4.next();
            RectFUtils.normalize(rectF3);
        }

        annotation.setRects(arrayList);
    }
}
