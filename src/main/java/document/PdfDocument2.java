package document;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.measurements.MeasurementInfo;
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;
import com.pspdfkit.annotations.measurements.SecondaryMeasurementUnit;
import com.pspdfkit.document.DocumentPermissions;
import com.pspdfkit.document.PageBinding;
import com.pspdfkit.internal.jni.NativeAnnotationManager;
import com.pspdfkit.internal.jni.NativeDocument;
import com.pspdfkit.internal.jni.NativeTextParser;
import com.pspdfkit.utils.Size;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import adapter.annotation.DocumentPdfMetadataImpl;
import adapter.document.AnnotationManager2;
import com.pspdfkit.document.metadata.DocumentPdfMetadata;

import bridge.PdfTypeConverters;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The internal document over a native document. Page lookups go to the page-info cache once
 * {@link DocumentLoadTask} has filled it, and to the native document before that. Loaded pages are
 * kept in a small cache of the five most recently loaded.
 */
public class PdfDocument2 extends InternalPdfDocument implements PageInfoSource {
    @NonNull
    public final NativeDocument nativeDocument;
    /** Page sizes, rotations and labels of this document. */
    @NonNull
    public final PageInfoSource pageInfo = this;
    /** Set by {@link DocumentLoadTask}; null until then. */
    @Nullable
    public volatile CachedPageInfo cachedPageInfo;
    /** Held while page text is extracted. */
    public final ReentrantLock textLock = new ReentrantLock();
    /** Whether rendering goes to an editable copy rather than the original document. */
    public boolean hasEditableCopy;

    private final NativePageInfoSource nativePageInfo;
    private final LruCache2 loadedPages = new LruCache2();
    private final RenderExecutors executors = new RenderExecutors(false);
    /** The second unit the document shows measurements in; null when it has none. */
    @Nullable
    private SecondaryMeasurementUnit secondaryMeasurementUnit;

    /** The images, files and media the document's annotations embed. */
    @NonNull
    public final AnnotationResources annotationResources = new AnnotationResources();
    /** The document's JavaScript state; also handed out as its settings. */
    @NonNull
    public final DocumentJavaScriptState state = new DocumentJavaScriptState();
    private NativeAnnotationManager annotationManager;
    private AnnotationManager2 annotationProvider;
    private DocumentPdfMetadataImpl documentInfo;

    public PdfDocument2(@NonNull NativeDocument nativeDocument, @NonNull String uid) {
        super(uid, nativeDocument.getPageCount());
        this.nativeDocument = nativeDocument;
        this.nativePageInfo = new NativePageInfoSource(nativeDocument);
        this.pdfVersion = PdfTypeConverters.toPdfVersion(nativeDocument.getPdfVersion());
        this.permissions = PdfTypeConverters.convertEnumSet(nativeDocument.getPermissions(), DocumentPermissions.class);
    }

    @NonNull
    public final DocumentJavaScriptState getDocumentSettings() {
        return state;
    }

    /** Runs work for this document on its render thread; higher priorities run first. */
    @NonNull
    @Override
    public final Scheduler getScheduler(int priority) {
        return Schedulers.from(command -> executors.renderExecutor.execute(command, priority));
    }

    @NonNull
    public final NativeDocument getNativeDocument() {
        return nativeDocument;
    }

    /** The edge the pages are bound at, as the document's reading direction gives it. */
    @NonNull
    public final PageBinding getPageBinding() {
        return nativeDocument.getPageBinding();
    }

    @Nullable
    public final SecondaryMeasurementUnit getSecondaryMeasurementUnit() {
        return secondaryMeasurementUnit;
    }

    public final void setSecondaryMeasurementUnit(@Nullable SecondaryMeasurementUnit unit) {
        secondaryMeasurementUnit = unit;
    }

    public final void checkPageIndex(int pageIndex) {
        if (pageIndex < 0 || pageIndex >= pageCount) {
            throw new IllegalArgumentException("Invalid page index " + pageIndex + ", the document has " + pageCount + " pages.");
        }
    }

    /** Whether the document's form fields have been read (its form provider made the fields cache). */
    public final boolean hasFieldsCache() {
        return nativeDocument.hasFieldsCache();
    }

    /** Returns the loaded page, loading it from the native document when it is not cached. */
    @NonNull
    public final NativePageHolder loadPage(int pageIndex) {
        checkPageIndex(pageIndex);
        synchronized (loadedPages) {
            NativePageHolder holder = (NativePageHolder) loadedPages.get(pageIndex);
            if (holder == null) {
                holder = new NativePageHolder(nativeDocument, pageIndex, pageIndex);
                loadedPages.put(pageIndex, holder);
            }
            return holder;
        }
    }

    /** The text of a page, or null when it has none that can be read. */
    @Nullable
    public final String getPageText(int pageIndex) {
        textLock.lock();
        try {
            NativeTextParser parser = loadPage(pageIndex).getTextParser2();
            return parser != null ? parser.getText() : null;
        } finally {
            textLock.unlock();
        }
    }

    private PageInfoSource pageInfoSource() {
        CachedPageInfo cached = cachedPageInfo;
        return cached != null ? cached : nativePageInfo;
    }

    @NonNull
    @Override
    public final Size getPageSize(int page) {
        checkPageIndex(page);
        return pageInfoSource().getPageSize(page);
    }

    @Override
    public final byte getPageRotation(int page) {
        checkPageIndex(page);
        return pageInfoSource().getPageRotation(page);
    }

    @Override
    public final byte getRotationOffset(int page) {
        checkPageIndex(page);
        return pageInfoSource().getRotationOffset(page);
    }

    @Nullable
    @Override
    public final String getPageLabel(int page, boolean useLabels) {
        checkPageIndex(page);
        return pageInfoSource().getPageLabel(page, useLabels);
    }

    /** The native core's store of the document's annotations. */
    @NonNull
    public final synchronized NativeAnnotationManager getAnnotationManager() {
        if (annotationManager == null) {
            annotationManager = new NativeAnnotationManager(nativeDocument);
        }
        return annotationManager;
    }

    /** The document's annotations, through the manager the document factory makes. */
    @NonNull
    public final synchronized AnnotationManager2 getAnnotationProvider() {
        if (annotationProvider == null) {
            annotationProvider = new InternalDocumentFactory().createPageProvider(this);
        }
        return annotationProvider;
    }

    @NonNull
    @Override
    public final synchronized DocumentPdfMetadataImpl getDocumentInfo() {
        if (documentInfo == null) {
            documentInfo = new InternalDocumentFactory().createTextExtractor(this);
        }
        return documentInfo;
    }

    @Override
    public final boolean hasOutline() {
        return nativeDocument.hasOutline();
    }

    /** Read-only when there is no source or the source file can't be written. */
    @Override
    public final boolean isReadOnly() {
        return sources.isEmpty() || !new File(sources.get(0).getFileUri().getPath()).canWrite();
    }

    @Override
    public final boolean saveIfModified() {
        boolean modified = nativeDocument.writeFormValues()
                || (documentInfo != null && documentInfo.hasUnsavedChanges())
                || (annotationProvider != null && annotationProvider.hasUnsavedChanges());
        if (!modified) {
            return false;
        }
        boolean saved = prepare(getSaveOptions(true)).blockingGet();
        if (saved && documentInfo != null) {
            documentInfo.clearUnsavedChanges();
        }
        return saved;
    }

    /** Background work on this document, on the same pool as rendering. */
    @NonNull
    public final Scheduler backgroundScheduler(int priority) {
        return getScheduler(priority);
    }

    /** The scale and precision of each measurement annotation in the document. */
    @NonNull
    public final List<MeasurementValueConfiguration> getMeasurementValues() {
        List<MeasurementValueConfiguration> values = new ArrayList<>();
        for (int page = 0; page < pageCount; page++) {
            for (Annotation annotation : getAnnotationProvider().getAnnotations(page)) {
                MeasurementInfo info = annotation.getMeasurementInfo();
                if (info != null) {
                    values.add(new MeasurementValueConfiguration(null, info.scale, info.precision));
                }
            }
        }
        return values;
    }
}
