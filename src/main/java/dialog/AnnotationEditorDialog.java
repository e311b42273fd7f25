/*
 * Base dialog fragment for editing one annotation. On screens that pass the 540 check it uses a
 * titled dialog sized in onStart. Otherwise it uses a frameless full-screen panel. The back key
 * closes it. The annotation reference is kept in the instance state, and on recreation it is
 * resolved against the document and delivered to onAnnotationRestored on the main thread. Between
 * onStart and onStop it is registered for annotation updates on the PDF fragment. Dismissal is
 * reported to the dismiss listener.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import adapter.document.AnnotationRef;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.annotation.actions.AnnotationChangeListener;
import app.annotation.layout.DeviceUtils;

import com.pspdfkit.R;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry;
import com.pspdfkit.annotations.defaults.AnnotationPreferencesManager;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.utils.PdfLog;

import document.PdfDocument2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

abstract public class AnnotationEditorDialog extends DialogFragment
        implements AnnotationProvider.OnAnnotationUpdatedListener {
    private static final String TAG = "PSPDFKit.AnnotationEditor";
    /**
     * Bundle key used both to save and to read back the annotation reference.
     */
    private static final String ANNOTATION = "annotation";

    @Nullable
    public DialogDismissListener dismissListener;

    @Nullable
    public PdfFragment pdfFragment;

    @Nullable
    public AnnotationRef annotation;

    @Nullable
    public PdfDocument2 document;

    @Nullable
    public AnnotationChangeListener editorSession;

    public AnnotationPreferencesManager preferencesManager;

    public PdfConfiguration configuration;

    public AnnotationConfigurationRegistry configurationRegistry;

    /**
     * Hook that receives the resolved annotation on the main thread after a restore. It does
     * nothing by default.
     */
    public void onAnnotationRestored(@NonNull Annotation annotation) { }

    public final void restoreAnnotation() {
        // Without both a reference and a document the restore is skipped, and no callback or log
        // entry is made.
        if (annotation != null && document != null) {
            // A resolution error is only logged as a warning, and onAnnotationRestored is then not
            // called.
            annotation.resolveAnnotation(document)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(restored -> onAnnotationRestored(restored),
                            (throwable) -> PdfLog.w(TAG, throwable, "Could not restore annotation from instance state."));
        }
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreateDialog builds the dialog, because the dialog takes
        // its style at creation.
        if (DeviceUtils.isScreenAtLeast(getActivity(), 540)) {
            setStyle(DialogFragment.STYLE_NO_TITLE, R.style.PSPDFKit_Dialog_Light);
        } else {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.PSPDFKit_Dialog_Light_Panel_FullScreen);
        }

        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back is consumed and routed through dismiss(), which reaches onDismiss and notifies the
        // listener. Other keys fall through.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                AnnotationEditorDialog.this.dismiss();
                return true;
            }
            return false;
        });
        return dialog;
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            // canceled is passed as false here, even when back closed the dialog.
            dismissListener.onDialogDismissed(this, false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the reference rather than the annotation, so it can be resolved again later. null
        // is saved when no annotation is set.
        outState.putParcelable(ANNOTATION, annotation);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Adjust the dialog to the screen size.
        final Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Only screens that pass the check get an explicit size. Smaller screens keep the
            // full-screen panel.
            if (DeviceUtils.isScreenAtLeast(getActivity(), 540)) {
                final DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                final int width;
                final int height;
                // Portrait when the screen is taller than wide.
                if (metrics.heightPixels > metrics.widthPixels) {
                    // Portrait example: a 1080 x 1920 screen gives a 918 x 1344 window.
                    width = (int) (metrics.widthPixels * 0.85);
                    height = (int) (metrics.heightPixels * 0.7);
                } else {
                    // Landscape example: a 1920 x 1080 screen gives a 960 x 918 window.
                    width = (int) (metrics.widthPixels * 0.5);
                    height = (int) (metrics.heightPixels * 0.85);
                }
                dialog.getWindow().setLayout(width, height);
            }
        }

        if (pdfFragment != null) {
            // Added in onStart and removed in onStop, so updates arrive only while the dialog is
            // started.
            pdfFragment.addOnAnnotationUpdatedListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (pdfFragment != null) {
            pdfFragment.removeOnAnnotationUpdatedListener(this);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            // Runs only on recreation. The saved reference replaces any reference already set, and
            // restoreAnnotation then resolves it.
            annotation = savedInstanceState.getParcelable(ANNOTATION);
            restoreAnnotation();
        }
    }

    public final void setDismissListener(@Nullable DialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public final void hideKeyboard() {
        final Context context = getContext();
        final Dialog dialog = getDialog();
        // The keyboard is hidden only when there is a context, a dialog and a focused view.
        if (context != null && dialog != null && dialog.getCurrentFocus() != null) {
            final View view = dialog.getCurrentFocus();
            final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * These callbacks are empty and final, so subclasses cannot react to updates through them.
     */
    @Override
    public final void onAnnotationCreated(@NonNull Annotation annotation) {
    }

    @Override
    public final void onAnnotationRemoved(@NonNull Annotation annotation) {
    }

    @Override
    public final void onAnnotationUpdated(@NonNull Annotation annotation) {
    }

    @Override
    public final void onAnnotationZOrderChanged(int pageIndex,
                                                @NonNull List<Annotation> oldOrder,
                                                @NonNull List<Annotation> newOrder) {
    }
}
