/*
 * Describes one page render that goes through a native document editor. It forwards every shared
 * rendering option to RenderRequest unchanged and adds only the editor reference.
 */
package render.request;

import android.graphics.Bitmap;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.internal.jni.NativeDocumentEditor;
import com.pspdfkit.ui.drawable.PdfDrawable;

import document.PdfDocument2;

import java.util.ArrayList;

public final class EditorRenderRequest extends RenderRequest {
    /**
     * Editor the page is rendered through; it is stored as given, with no null check.
     */
    public final NativeDocumentEditor editor;

    public EditorRenderRequest(PdfDocument2 document,
                               int pageIndex,
                               int sampleSize,
                               Bitmap bitmap,
                               int rotation,
                               int flags,
                               int paperColor,
                               Integer formHighlightColor,
                               Integer formItemHighlightColor,
                               Integer formRequiredFieldBorderColor,
                               Integer signHereOverlayBackgroundColor,
                               boolean invertColors,
                               boolean toGrayscale,
                               ArrayList<Class<? extends Annotation>> excludedTypes,
                               ArrayList<PdfDrawable> drawables,
                               ArrayList<PdfDrawable> renderedDrawables,
                               boolean redactionPreviewEnabled,
                               boolean showSignHereOverlay,
                               NativeDocumentEditor editor) {
        // includeForms is always passed as false, so no constructor argument can make an editor
        // request include forms.
        super(document, pageIndex, sampleSize, bitmap, rotation, flags, paperColor, formHighlightColor,
                formItemHighlightColor, formRequiredFieldBorderColor, signHereOverlayBackgroundColor, invertColors, toGrayscale,
                excludedTypes, drawables, renderedDrawables, redactionPreviewEnabled, showSignHereOverlay, false);
        this.editor = editor;
    }
}
