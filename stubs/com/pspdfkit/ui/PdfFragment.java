// Stand-in for the PDF SDK's document fragment (com.pspdfkit.ui.PdfFragment): the host that the
// tree's parts are joined to. Only the members the tree calls; the host sets what it hands in.
package com.pspdfkit.ui;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pspdfkit.annotations.measurements.MeasurementValueConfigurationEditor;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.signatures.storage.SignatureStorage;

public class PdfFragment extends Fragment implements mode.ModeManager {
    @Nullable private MeasurementValueConfigurationEditor measurementValueConfigurationEditor;
    private PdfConfiguration configuration = new PdfConfiguration.Builder().build();
    @Nullable private SignatureStorage signatureStorage;
    private int pageIndex;
    @Nullable private com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry annotationConfiguration;
    private final android.util.SparseArray<Float> zoomScales = new android.util.SparseArray<>();
    private ViewProjection viewProjection = (pageIndex, matrix) -> matrix.reset();

    private com.pspdfkit.contentediting.ContentEditingFillColorConfiguration lorlaTiaConfiguration =
            new app.quaviria.FillColorConfig();

    /** The content-editing colours; the host may set its own. */
    public com.pspdfkit.contentediting.ContentEditingFillColorConfiguration getLorlaTiaConfiguration() {
        return lorlaTiaConfiguration;
    }

    public void setLorlaTiaConfiguration(com.pspdfkit.contentediting.ContentEditingFillColorConfiguration configuration) {
        this.lorlaTiaConfiguration = configuration;
    }

    public PdfConfiguration getConfiguration() {
        return configuration;
    }

    public void setConfiguration(PdfConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Where pickers keep saved signatures; null keeps none. */
    @Nullable
    public SignatureStorage getSignatureStorage() {
        return signatureStorage;
    }

    public void setSignatureStorage(@Nullable SignatureStorage signatureStorage) {
        this.signatureStorage = signatureStorage;
    }

    /** Null until a document with measurement support is loaded. */
    @Nullable
    public MeasurementValueConfigurationEditor getMeasurementValueConfigurationEditor() {
        return measurementValueConfigurationEditor;
    }

    public void setMeasurementValueConfigurationEditor(@Nullable MeasurementValueConfigurationEditor editor) {
        this.measurementValueConfigurationEditor = editor;
    }

    /** The page shown now; the host sets it. */
    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        boolean changed = this.pageIndex != pageIndex;
        this.pageIndex = pageIndex;
        if (changed && document != null) {
            for (com.pspdfkit.listeners.DocumentListener listener : documentListeners) {
                listener.onPageChanged(document, pageIndex);
            }
        }
    }

    /** Nothing scrolls here (a renderer is not rebuilt), so animated or not the page just changes. */
    public void setPageIndex(int pageIndex, boolean animated) {
        setPageIndex(pageIndex);
    }

    @Nullable private document.PdfDocument2 document;

    /** The document shown; null until the host hands one in. */
    @Nullable
    public document.PdfDocument2 getDocument() {
        return document;
    }

    public void setDocument(@Nullable document.PdfDocument2 document) {
        this.document = document;
    }

    /** Runs an action: a go-to action changes the page, a URI action opens its address in another app. */
    public void executeAction(com.pspdfkit.annotations.actions.Action action) {
        if (action instanceof com.pspdfkit.annotations.actions.GoToAction) {
            setPageIndex(((com.pspdfkit.annotations.actions.GoToAction) action).getPageIndex());
        } else if (action instanceof com.pspdfkit.annotations.actions.UriAction) {
            startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse(((com.pspdfkit.annotations.actions.UriAction) action).getUri())));
        }
    }

    private final java.util.List<com.pspdfkit.annotations.Annotation> selectedAnnotations = new java.util.ArrayList<>();

    /**
     * Selects this one annotation in place of the current selection, unless a selection listener refuses it; the
     * listeners are told about the annotations deselected and the one selected.
     */
    public void setSelectedAnnotation(com.pspdfkit.annotations.Annotation annotation) {
        for (com.pspdfkit.ui.special_mode.manager.AnnotationManager.OnAnnotationSelectedListener listener : selectedListeners) {
            if (!listener.onPrepareAnnotationSelection(selectionController, annotation, false)) return;
        }
        java.util.List<com.pspdfkit.annotations.Annotation> deselected = new java.util.ArrayList<>(selectedAnnotations);
        selectedAnnotations.clear();
        selectedAnnotations.add(annotation);
        for (com.pspdfkit.annotations.Annotation previous : deselected) {
            for (com.pspdfkit.ui.special_mode.manager.AnnotationManager.OnAnnotationDeselectedListener listener : deselectedListeners) {
                listener.onAnnotationDeselected(previous, false);
            }
        }
        for (com.pspdfkit.ui.special_mode.manager.AnnotationManager.OnAnnotationSelectedListener listener : selectedListeners) {
            listener.onAnnotationSelected(annotation, false);
        }
    }

    private final com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController selectionController =
            new com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController() {};
    private final java.util.List<com.pspdfkit.ui.special_mode.manager.AnnotationManager.OnAnnotationSelectedListener> selectedListeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<com.pspdfkit.ui.special_mode.manager.AnnotationManager.OnAnnotationDeselectedListener> deselectedListeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();
    private final java.util.List<com.pspdfkit.listeners.DocumentListener> documentListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void addOnAnnotationSelectedListener(com.pspdfkit.ui.special_mode.manager.AnnotationManager.OnAnnotationSelectedListener listener) {
        if (!selectedListeners.contains(listener)) selectedListeners.add(listener);
    }

    public void addOnAnnotationDeselectedListener(com.pspdfkit.ui.special_mode.manager.AnnotationManager.OnAnnotationDeselectedListener listener) {
        if (!deselectedListeners.contains(listener)) deselectedListeners.add(listener);
    }

    /** Told about the shown document's events; page changes come from here. */
    public void addDocumentListener(com.pspdfkit.listeners.DocumentListener listener) {
        if (!documentListeners.contains(listener)) documentListeners.add(listener);
    }

    public void addAnnotationToPage(com.pspdfkit.annotations.Annotation annotation, boolean selectAnnotation) {
        addAnnotationToPage(annotation, selectAnnotation, null);
    }

    public java.util.List<com.pspdfkit.annotations.Annotation> getSelectedAnnotations() {
        return java.util.Collections.unmodifiableList(selectedAnnotations);
    }

    /** The annotations changed since the host last drew them; drawn again on the next frame (there is no renderer here). */
    public void notifyAnnotationHasChanged(com.pspdfkit.annotations.Annotation annotation) {
        changedAnnotations.add(annotation);
    }

    private final java.util.List<com.pspdfkit.annotations.Annotation> changedAnnotations = new java.util.ArrayList<>();

    private final java.util.List<com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener> annotationUpdatedListeners =
            new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Told when an annotation of the shown document is created, changed, removed or reordered. */
    public void addOnAnnotationUpdatedListener(com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener listener) {
        if (!annotationUpdatedListeners.contains(listener)) annotationUpdatedListeners.add(listener);
    }

    public void removeOnAnnotationUpdatedListener(com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener listener) {
        annotationUpdatedListeners.remove(listener);
    }

    public java.util.List<com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener> getAnnotationUpdatedListeners() {
        return annotationUpdatedListeners;
    }

    public java.util.List<com.pspdfkit.annotations.Annotation> getChangedAnnotations() {
        return changedAnnotations;
    }

    /** The zoom of a page, 1 unless the host set another. */
    public float getZoomScale(int pageIndex) {
        return zoomScales.get(pageIndex, 1f);
    }

    public void setZoomScale(int pageIndex, float zoomScale) {
        zoomScales.put(pageIndex, zoomScale);
    }

    /** Maps page coordinates to view coordinates; identity unless the host set another. */
    public ViewProjection getViewProjection() {
        return viewProjection;
    }

    public void setViewProjection(ViewProjection viewProjection) {
        this.viewProjection = viewProjection;
    }

    /** The annotation configurations the host hands in; null until it does. */
    @Nullable
    public com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry getAnnotationConfiguration() {
        return annotationConfiguration;
    }

    public void setAnnotationConfiguration(@Nullable com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry registry) {
        this.annotationConfiguration = registry;
    }

    private final com.pspdfkit.annotations.defaults.AnnotationPreferencesManager annotationPreferences =
            new com.pspdfkit.annotations.defaults.AnnotationPreferencesManager();

    /** The settings remembered per annotation tool. */
    public com.pspdfkit.annotations.defaults.AnnotationPreferencesManager getAnnotationPreferences() {
        return annotationPreferences;
    }

    /**
     * Adds the annotation to its page of the shown document, tells the annotation listeners, selects it when asked,
     * then runs onAdded.
     */
    public void addAnnotationToPage(com.pspdfkit.annotations.Annotation annotation, boolean selectAnnotation, @Nullable Runnable onAdded) {
        document.getAnnotationProvider().addAnnotationToPage(annotation);
        for (com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener listener : annotationUpdatedListeners) {
            listener.onAnnotationCreated(annotation);
        }
        if (selectAnnotation) setSelectedAnnotation(annotation);
        if (onAdded != null) onAdded.run();
    }

    /** Selects the annotation for editing. */
    public void enterAnnotationEditingMode(com.pspdfkit.annotations.Annotation annotation) {
        setSelectedAnnotation(annotation);
    }

    private final Internal internal = new Internal();

    /** The fragment's SDK-internal side: the coordinator of its views. */
    public Internal getInternal() {
        return internal;
    }

    public class Internal {
        public final ViewCoordinator viewCoordinator = new ViewCoordinator();
        /** Pastes copied annotations; null while copy and paste is off. The host sets it. */
        public annotation.clipboard.AnnotationClipboard pasteManager;
    }

    /** Hands the fragment's views what they share; the single-letter name is the SDK's own. */
    public class ViewCoordinator {
        /** The page-to-view projection of the fragment's document view. */
        public ViewProjection a(boolean includeScroll) {
            return getViewProjection();
        }
    }

    /** Leaves annotation creation or editing: nothing stays selected. */
    @Override
    public void exitCurrentlyActiveMode() {
        selectedAnnotations.clear();
    }

    private java.util.List<com.pspdfkit.document.DocumentSource> customPdfSources = new java.util.ArrayList<>();

    /** The sources the viewer opens in place of its own; the host reopens the document from them. */
    public void setCustomPdfSources(java.util.List<com.pspdfkit.document.DocumentSource> sources) {
        customPdfSources = new java.util.ArrayList<>(sources);
    }

    public java.util.List<com.pspdfkit.document.DocumentSource> getCustomPdfSources() {
        return customPdfSources;
    }

    private boolean navigating;
    @Nullable private android.graphics.RectF scrolledToRect;

    /** Brings a page's rectangle into view: the page is shown and the rectangle kept (nothing scrolls here). */
    public void scrollTo(android.graphics.RectF rect, int pageIndex, long duration, boolean zoom) {
        scrolledToRect = new android.graphics.RectF(rect);
        setPageIndex(pageIndex);
    }

    /** The rectangle last brought into view; null until one is. */
    @Nullable
    public android.graphics.RectF getScrolledToRect() {
        return scrolledToRect;
    }

    /** A run of page changes the user navigates through (the thumbnail bar) begins; ends with endNavigation(). */
    public void beginNavigation() {
        navigating = true;
    }

    public void endNavigation() {
        navigating = false;
    }

    public boolean isNavigating() {
        return navigating;
    }

    static final String ARG_DOCUMENT_URI = "PdfFragment.documentUri";

    /** A fragment with these settings that opens the document at the Uri when it is created. */
    public static PdfFragment newInstance(android.net.Uri documentUri, PdfConfiguration configuration) {
        PdfFragment fragment = new PdfFragment();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putParcelable(ARG_DOCUMENT_URI, documentUri);
        fragment.setArguments(arguments);
        fragment.setConfiguration(configuration);
        return fragment;
    }

    /** Opens the document that newInstance named, if any and none is shown, and tells the document listeners. */
    @Override
    public void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.net.Uri uri = getArguments() == null ? null : getArguments().getParcelable(ARG_DOCUMENT_URI);
        if (uri == null || document != null) return;
        try {
            setDocument((document.PdfDocument2) com.pspdfkit.document.PdfDocumentLoader.openDocument(requireContext(), uri));
        } catch (Exception e) {
            for (com.pspdfkit.listeners.DocumentListener listener : documentListeners) listener.onDocumentLoadFailed(e);
            return;
        }
        for (com.pspdfkit.listeners.DocumentListener listener : documentListeners) listener.onDocumentLoaded(document);
    }
}
