package app.annotation.editing;

import android.content.Context;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.audio.AudioModeManager;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.util.ArrayList;

import annotation.tool.InstantHighlightCommentTool;
import annotations.sound.AnnotationModeHandler;
import annotations.sound.CameraImageStampModeHandler;
import annotations.sound.CircleModeHandler;
import annotations.sound.FormElementOwner;
import annotations.sound.HighlightAnnotationModeHandler;
import annotations.sound.ImageStampAnnotationModeHandler;
import annotations.sound.StampAnnotationModeHandler;
import annotations.sound.LineAnnotationModeHandler;
import annotations.sound.NoneModeHandler;
import annotations.sound.NoteModeHandler;
import annotations.sound.PolygonModeHandler;
import annotations.sound.PolylineModeHandler;
import annotations.sound.SoundAnnotationTool;
import annotations.sound.SquareAnnotationModeHandler;
import annotations.sound.SquigglyAnnotationModeHandler;
import annotations.sound.StrikeOutAnnotationModeHandler;
import annotations.sound.UnderlineModeHandler;
import app.annotation.actions.AnnotationChangeListener;
import app.annotation.selection.AnnotationEditorHost;

/**
 * Host of the annotation creation mode: it makes the mode handler of the active tool for each page
 * view, keeps the handlers whose page view is ready, hands them the fragment, the creation
 * defaults and the change listener, and prepares the annotations they create.
 */
public class AnnotationModeHost {
    public final PdfFragment fragment;
    public final AnnotationChangeListener changeListener;
    public final AudioModeManager audioModeManager;
    public AnnotationEditorHost annotationEditor;
    public final AnnotationDefaults defaults = new AnnotationDefaults();
    /** The handlers whose page view is ready, one per page view. */
    public final ArrayList<AnnotationModeHandler> modeHandlers = new ArrayList<>();
    public AnnotationTool activeTool = AnnotationTool.NONE;
    public AnnotationToolVariant activeVariant = AnnotationToolVariant.defaultVariant();
    /** The creator name written on each new annotation; null writes none. */
    public String creatorName;

    public AnnotationModeHost(PdfFragment fragment, AnnotationChangeListener changeListener,
                              AudioModeManager audioModeManager, AnnotationEditorHost annotationEditor) {
        this.fragment = fragment;
        this.changeListener = changeListener;
        this.audioModeManager = audioModeManager;
        this.annotationEditor = annotationEditor;
    }

    public Context getContext() {
        return fragment.requireContext();
    }

    public PdfConfiguration getConfiguration() {
        return fragment.getConfiguration();
    }

    public PdfFragment getFragment() {
        return fragment;
    }

    /** Makes the tool the active one; the page views then get its handler from createModeHandler. */
    public void setActiveTool(AnnotationTool tool, AnnotationToolVariant variant) {
        this.activeTool = tool;
        this.activeVariant = variant;
    }

    /** A new handler of the active tool for one page view. */
    public AnnotationModeHandler createModeHandler() {
        switch (activeTool) {
            case HIGHLIGHT: return new HighlightAnnotationModeHandler(this, activeVariant);
            case INSTANT_HIGHLIGHT_COMMENT: return new InstantHighlightCommentTool(this, activeVariant);
            case STRIKEOUT: return new StrikeOutAnnotationModeHandler(this, activeVariant);
            case UNDERLINE: return new UnderlineModeHandler(this, activeVariant);
            case SQUIGGLY: return new SquigglyAnnotationModeHandler(this, activeVariant);
            case LINE: return new LineAnnotationModeHandler(this, activeVariant);
            case SQUARE: return new SquareAnnotationModeHandler(this, activeVariant);
            case CIRCLE: return new CircleModeHandler(this, activeVariant);
            case POLYGON: return new PolygonModeHandler(this, activeVariant);
            case POLYLINE: return new PolylineModeHandler(this, activeVariant);
            case NOTE: return new NoteModeHandler(this, activeVariant);
            case SOUND: return new SoundAnnotationTool(this, activeVariant);
            case IMAGE: return new ImageStampAnnotationModeHandler(this, activeVariant);
            case CAMERA: return new CameraImageStampModeHandler(this, activeVariant);
            case STAMP: return new StampAnnotationModeHandler(this, activeVariant);
            case SIGNATURE: return new FormElementOwner(this, activeVariant);
            default: return new NoneModeHandler(this);
        }
    }

    /** A handler's page view is ready: it takes input from now on. */
    public void onModeHandlerEntered(AnnotationModeHandler handler) {
        if (!modeHandlers.contains(handler)) {
            modeHandlers.add(handler);
        }
    }

    /** A handler's page view was recycled. */
    public void onModeHandlerDeactivated(AnnotationModeHandler handler) {
        modeHandlers.remove(handler);
    }

    /** The user left the tool (back): no tool stays active. */
    public void onModeHandlerExited(AnnotationModeHandler handler) {
        modeHandlers.remove(handler);
        setActiveTool(AnnotationTool.NONE, AnnotationToolVariant.defaultVariant());
    }

    /** Writes the host's creator name on a new annotation before it is added. */
    public void prepareAnnotation(Annotation annotation) {
        if (creatorName != null) {
            annotation.setCreator(creatorName);
        }
    }

    public void onAnnotationCreated(Annotation annotation) {
        prepareAnnotation(annotation);
    }

    public void showAnnotationEditor(Annotation annotation) {
        annotationEditor.showEditor(annotation, false);
    }
}
