/*
 * Moves the style and measurement settings of a bordered shape between its BorderedPainter and an
 * annotation, in both directions. writeStyleTo pushes color, fill, opacity, border width, border
 * style, effect, effect intensity and dash array. It calls each setter only on a difference and
 * reports whether any ran. syncFromAnnotation pulls the border values back after ShapeBase has
 * handled color, fill, opacity and width. When the painter has a fontSource, both directions also
 * carry measurement precision, scale and the contents label.
 */
package annotation.shape;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import com.pspdfkit.annotations.measurements.Scale;
import com.pspdfkit.annotations.measurements.SecondaryMeasurementUnit;

import java.util.ArrayList;
import java.util.Objects;

import document.PdfDocument2;
import app.annotations.shape.BorderedPainter;
import measurements.MeasurementProperties;
import app.annotation.layout.AnnotationUtils;

public abstract class MeasuredShape extends ShapeBase {

    /**
     * The document's secondary measurement unit as last folded into the painter's measurement
     * properties by syncFromAnnotation. It is null until then, and whenever the annotation had no
     * internal document at that point.
     */
    @Nullable
    public SecondaryMeasurementUnit secondaryUnit = null;


    public MeasuredShape(@NonNull BorderedPainter painter) {
        super(painter);
    }

    public boolean writeStyleTo(@NonNull Annotation ann) {

        boolean changed = false;
        // Each field is compared before setting, so an annotation that already matches yields
        // false and receives no setter calls.
        if (painter.color != ann.getColor()) {
            changed = true;
            ann.setColor(painter.color);
        }
        if (painter.fillColor != ann.getFillColor()) {
            changed = true;
            ann.setFillColor(painter.fillColor);
        }
        // The painter opacity maps onto the annotation alpha with an exact float comparison.
        if (painter.opacity != ann.getAlpha()) {
            changed = true;
            ann.setAlpha(painter.opacity);
        }
        if (painter.strokeWidth != ann.getBorderWidth()) {
            changed = true;
            ann.setBorderWidth(painter.strokeWidth);
        }
        if (((BorderedPainter) painter).borderStyle != ann.getBorderStyle()) {
            changed = true;
            ann.setBorderStyle(((BorderedPainter)painter).borderStyle);
        }
        if (((BorderedPainter) painter).borderEffect != ann.getBorderEffect()) {
            changed = true;
            ann.setBorderEffect(((BorderedPainter) painter).borderEffect);
        }
        if (((BorderedPainter) painter).borderEffectIntensity != ann.getBorderEffectIntensity()) {
            changed = true;
            ann.setBorderEffectIntensity(((BorderedPainter) painter).borderEffectIntensity);
        }
        if (!Objects.equals(((BorderedPainter) painter).dashArray, ann.getBorderDashArray())) {
            changed = true;
            // The dash array is handed over as a new ArrayList, so the annotation never receives
            // the painter's own list. Null passes through as null.
            ann.setBorderDashArray(((BorderedPainter) painter).dashArray == null ? null : new ArrayList<>(((BorderedPainter) painter).dashArray));
        }


        final MeasurementProperties fontSource = ((BorderedPainter) painter).fontSource;
        // Measurement values are only written for painters that carry measurement properties.
        if (fontSource != null) {
            final String contentsType = (String) ann.getInternal().getProperties().getProperty(1001, String.class);
            // A null value for property 1001 leads to AnnotationUtils.initMeasurements before
            // precision and scale are set, and counts as a change.
            if (contentsType == null) {
                AnnotationUtils.initMeasurements(ann);
                changed = true;
            }

            // Equality is called on the painter's precision and scale objects, so both must be
            // non-null here.
            if (!fontSource.precision.equals(ann.getInternal().getMeasurementPrecision())) {
                changed = true;
                ann.getInternal().setMeasurementPrecision(fontSource.precision);
            }
            if (!fontSource.scale.equals(ann.getInternal().getMeasurementScale())) {
                changed = true;
                ann.getInternal().setMeasurementScale(fontSource.scale);
            }
            // The painter label becomes the annotation contents, including a null label.
            if (!Objects.equals(ann.getContents(), ((BorderedPainter) painter).label)) {
                changed = true;
                ann.setContents(((BorderedPainter) painter).label);
            }
        }


        return changed;
    }


    @Override
    public boolean syncFromAnnotation(@NonNull Annotation ann, @Nullable Matrix inner, float canvasScale, boolean focused) {
        // The parent runs first for color, fill, opacity and width, then the border fields are
        // copied from the annotation.
        boolean changed = super.syncFromAnnotation(ann, inner, canvasScale, focused);

        if (((BorderedPainter) painter).borderStyle != ann.getBorderStyle()) {
            changed = true;
            ((BorderedPainter) painter).borderStyle = ann.getBorderStyle();
        }
        if (((BorderedPainter) painter).borderEffect != ann.getBorderEffect()) {
            changed = true;
            ((BorderedPainter) painter).borderEffect = ann.getBorderEffect();
        }
        if (((BorderedPainter) painter).borderEffectIntensity != ann.getBorderEffectIntensity()) {
            changed = true;
            ((BorderedPainter) painter).borderEffectIntensity = ann.getBorderEffectIntensity();
        }
        if (!Objects.equals(((BorderedPainter) painter).dashArray, ann.getBorderDashArray())) {
            // The annotation's dash array is assigned as returned. The opposite direction,
            // writeStyleTo, copies it into a new list.
            changed = true;
            ((BorderedPainter) painter).dashArray = ann.getBorderDashArray();
        }


        final MeasurementProperties fontSource = ((BorderedPainter) painter).fontSource;
        if (fontSource != null) {
            MeasurementPrecision prec = ann.getInternal().getMeasurementPrecision();
            Scale scale = ann.getInternal().getMeasurementScale();
            final PdfDocument2 internalDocument = ann.getInternal().getInternalDocument();
            // Without an internal document the secondary unit is taken as null.
            SecondaryMeasurementUnit secunit = internalDocument != null
                    ? internalDocument.getSecondaryMeasurementUnit() : null;
            // The measurement properties are rebuilt only when precision, scale or secondary unit
            // differ and the annotation has both a scale and a precision. For example, a differing
            // scale with a null precision leaves the painter as it was. The rebuilt properties
            // keep the old mode.
            if ((!fontSource.precision.equals(prec)
                    || !fontSource.scale.equals(scale)
                    || !Objects.equals(secunit, secondaryUnit))
                    && scale != null && prec != null) {
                changed = true;
                secondaryUnit = secunit;
                ((BorderedPainter) painter).setFontSource(new MeasurementProperties(scale, prec, fontSource.mode, secunit));

            }
            String contents = ann.getContents();
            // Null contents never clear the painter label, and equal contents are not set again.
            if (contents != null && !Objects.equals(((BorderedPainter) painter).label, contents)) {
                changed = true;
                ((BorderedPainter) painter).setLabel(contents);
            }
        }

        return changed;
    }



}
