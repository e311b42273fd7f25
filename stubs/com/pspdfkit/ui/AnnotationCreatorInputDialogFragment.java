// Stand-in for the PDF SDK's creator-name dialog (com.pspdfkit.ui.AnnotationCreatorInputDialogFragment): only the
// listener type the tree implements.
package com.pspdfkit.ui;

public class AnnotationCreatorInputDialogFragment {
    public interface OnAnnotationCreatorSetListener {
        void onAnnotationCreatorSet(String annotationCreator);

        void onAbort();
    }
}
