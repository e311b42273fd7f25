/*
 * Builder state for an editor render: it keeps the shared options from RenderRequestBuilder plus
 * the editor fixed at construction.
 */
package render.request;

import com.pspdfkit.internal.jni.NativeDocumentEditor;

import document.PdfDocument2;

public final class EditorRenderRequestBuilder extends RenderRequestBuilder {
    public final NativeDocumentEditor editor;

    public EditorRenderRequestBuilder(final PdfDocument2 document, final int pageIndex, final NativeDocumentEditor editor) {
        super(document, pageIndex);
        this.editor = editor;
    }

    @Override
    public RenderRequestBuilder self() {
        return this;
    }
}
