// Stand-in for the PDF SDK native core's annotation manager (com.pspdfkit.internal.jni.NativeAnnotationManager):
// the annotations of one document, per page in drawing order. A page's annotations are read from the PDF
// (Apache PDFBox) the first time it is asked for; changes stay in memory (nothing is written back to the file).
// Properties are flatbuffer tables written by the tree's adapter.document.PropertySerializer.
package com.pspdfkit.internal.jni;

import android.graphics.Color;
import android.graphics.RectF;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.GoToAction;
import com.pspdfkit.annotations.actions.UriAction;

import org.apache.pdfbox.cos.COSObjectKey;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.graphics.color.PDColor;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import adapter.document.AnnotationPropertyMap;
import adapter.document.PropertySerializer;
import buffer.BufferBuilder;

public class NativeAnnotationManager {
    private final NativeDocument document;
    private final Map<Integer, List<NativeAnnotation>> pages = new HashMap<>();
    private final Map<Long, NativeAnnotation> held = new HashMap<>();
    private final Map<Long, List<NativeAnnotationStateChange>> reviewHistory = new HashMap<>();
    private long nextIdentifier = 1;
    private long nextObjectNumber = 1_000_000;
    private long nextHoldKey = 1;

    public NativeAnnotationManager(NativeDocument document) {
        this.document = document;
    }

    public synchronized ArrayList<NativeAnnotation> getAnnotations(int pageIndex) {
        return new ArrayList<>(page(pageIndex));
    }

    public synchronized byte[] getProperties(NativeAnnotation annotation) {
        return annotation.properties;
    }

    /** Takes the written property table over and reports the bounds it holds. */
    public synchronized NativeAnnotationUpdateResult updateProperties(NativeAnnotation annotation, byte[] changedKeys, byte[] values) {
        if (values == null || values.length == 0) {
            return new NativeAnnotationUpdateResult(true, "No properties given.", null);
        }
        annotation.properties = values;
        return new NativeAnnotationUpdateResult(false, null, (RectF) read(annotation).getProperty(9, RectF.class));
    }

    /** There is no sync server behind this document. */
    public void synchronizeToBackend() {
    }

    /** Removes the annotation and its replies from their page. */
    public synchronized NativeAnnotationListResult removeAnnotation(NativeAnnotation annotation) {
        Integer pageIndex = annotation.getAbsolutePageIndex();
        if (pageIndex == null || !page(pageIndex).contains(annotation)) {
            return NativeAnnotationListResult.failure(1, "The annotation is not on a page.");
        }
        ArrayList<NativeAnnotation> removed = new ArrayList<>();
        removed.add(annotation);
        removed.addAll(replies(annotation));
        page(pageIndex).removeAll(removed);
        return NativeAnnotationListResult.of(removed);
    }

    /** A new, detached annotation of the type for the page. */
    public synchronized NativeAnnotation createAnnotation(int pageIndex, NativeAnnotationType type, Integer recordId) {
        AnnotationPropertyMap properties = new AnnotationPropertyMap();
        properties.setProperty(1, pageIndex);
        properties.setProperty(4, AnnotationType.values()[type.ordinal()]);
        properties.setProperty(6, UUID.randomUUID().toString());
        return new NativeAnnotation(this, nextIdentifier++, type, pageIndex, write(properties));
    }

    /** Gives a detached annotation its object number and puts it on its page, at zIndex or on top. */
    public synchronized void attachToDocumentIfNotAttached(NativeAnnotation annotation, Integer recordId, Integer zIndex) {
        if (annotation.annotationId != null) {
            return;
        }
        annotation.annotationId = nextObjectNumber++;
        AnnotationPropertyMap properties = read(annotation);
        properties.setProperty(0, annotation.annotationId.intValue());
        annotation.properties = write(properties);
        List<NativeAnnotation> onPage = page(annotation.pageIndex);
        onPage.add(zIndex != null ? Math.min(zIndex, onPage.size()) : onPage.size(), annotation);
    }

    public synchronized Long holdAnnotation(NativeAnnotation annotation) {
        long key = nextHoldKey++;
        held.put(key, annotation);
        return key;
    }

    public synchronized NativeAnnotation getHeldAnnotation(Long key) {
        return held.get(key);
    }

    public synchronized void dropAnnotation(Long key) {
        held.remove(key);
    }

    public synchronized void reorderAnnotation(int pageIndex, int fromIndex, int toIndex) {
        List<NativeAnnotation> onPage = page(pageIndex);
        onPage.add(toIndex, onPage.remove(fromIndex));
    }

    /**
     * Creates and attaches an annotation from Instant JSON: "type" ("pspdfkit/ink",
     * "pspdfkit/shape/square", "pspdfkit/text", ...), "pageIndex", "bbox" [left, top, width, height]
     * and the optional "id" and "contents". Null for JSON that does not describe one.
     */
    public synchronized NativeAnnotation createAnnotationFromInstantJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            String typeName = object.getString("type");
            String kind = typeName.substring(typeName.lastIndexOf('/') + 1).toUpperCase(Locale.ROOT);
            NativeAnnotationType type = NativeAnnotationType.valueOf("TEXT".equals(kind) ? "FREETEXT" : kind);
            int pageIndex = object.getInt("pageIndex");
            if (pageIndex < 0 || pageIndex >= document.getPageCount()) {
                return null;
            }
            JSONArray box = object.getJSONArray("bbox");
            NativeAnnotation annotation = createAnnotation(pageIndex, type, null);
            AnnotationPropertyMap properties = read(annotation);
            properties.setProperty(9, new RectF((float) box.getDouble(0), (float) box.getDouble(1),
                    (float) (box.getDouble(0) + box.getDouble(2)), (float) (box.getDouble(1) + box.getDouble(3))));
            properties.setProperty(26, object.optString("contents", null));
            if (object.has("id")) properties.setProperty(6, object.getString("id"));
            annotation.properties = write(properties);
            attachToDocumentIfNotAttached(annotation, null, null);
            return annotation;
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    public synchronized void appendAnnotationState(NativeAnnotation annotation, NativeAnnotationStateChange change) {
        reviewHistory.computeIfAbsent(annotation.getIdentifier(), id -> new ArrayList<>()).add(change);
    }

    public synchronized ArrayList<NativeAnnotationStateChange> getReviewHistory(NativeAnnotation annotation) {
        return new ArrayList<>(reviewHistory.getOrDefault(annotation.getIdentifier(), Collections.emptyList()));
    }

    /** Each author's latest state, and the state the user named userName set last (NONE if none). */
    public synchronized NativeAnnotationReviewSummary getReviewSummary(NativeAnnotation annotation, String userName) {
        Map<String, NativeAuthorState> latest = new LinkedHashMap<>();
        for (NativeAnnotationStateChange change : getReviewHistory(annotation)) {
            latest.put(change.getAuthor(), change.getState());
        }
        HashMap<NativeAuthorState, List<String>> names = new HashMap<>();
        for (Map.Entry<String, NativeAuthorState> entry : latest.entrySet()) {
            names.computeIfAbsent(entry.getValue(), state -> new ArrayList<>()).add(entry.getKey());
        }
        NativeAuthorState mine = latest.get(userName);
        return new NativeAnnotationReviewSummary(names, mine != null ? mine : NativeAuthorState.NONE);
    }

    /** Replies to the annotation and, in turn, to those replies. */
    public synchronized ArrayList<NativeAnnotation> getFlattenedAnnotationReplies(NativeAnnotation annotation, NativeReplyType type) {
        return replies(annotation);
    }

    /** What goes with the annotation when it is deleted: its replies. */
    public synchronized ArrayList<NativeAnnotation> getAnnotationsForDeletion(NativeAnnotation annotation, NativeReplyType type) {
        return replies(annotation);
    }

    private ArrayList<NativeAnnotation> replies(NativeAnnotation annotation) {
        ArrayList<NativeAnnotation> replies = new ArrayList<>();
        if (annotation.pageIndex == null) {
            return replies;
        }
        List<String> parents = new ArrayList<>();
        parents.add((String) read(annotation).getProperty(6, String.class));
        for (int i = 0; i < parents.size(); i++) {
            for (NativeAnnotation candidate : page(annotation.pageIndex)) {
                AnnotationPropertyMap properties = read(candidate);
                String parent = (String) properties.getProperty(21, String.class);
                if (parent != null && parent.equals(parents.get(i)) && !replies.contains(candidate)) {
                    replies.add(candidate);
                    parents.add((String) properties.getProperty(6, String.class));
                }
            }
        }
        return replies;
    }

    private List<NativeAnnotation> page(int pageIndex) {
        List<NativeAnnotation> onPage = pages.get(pageIndex);
        if (onPage == null) {
            onPage = new ArrayList<>();
            try {
                List<PDAnnotation> annotations = document.document.getPage(pageIndex).getAnnotations();
                for (int i = 0; i < annotations.size(); i++) {
                    onPage.add(fromPdf(annotations.get(i), pageIndex, i));
                }
            } catch (IOException e) {
                throw new IllegalStateException("Can't read the annotations of page " + pageIndex, e);
            }
            pages.put(pageIndex, onPage);
        }
        return onPage;
    }

    private NativeAnnotation fromPdf(PDAnnotation pdf, int pageIndex, int index) throws IOException {
        NativeAnnotationType type = typeOf(pdf.getSubtype());
        COSObjectKey key = pdf.getCOSObject().getKey();
        long objectNumber = key != null ? key.getNumber() : nextObjectNumber++;
        AnnotationPropertyMap properties = new AnnotationPropertyMap();
        properties.setProperty(0, (int) objectNumber);
        properties.setProperty(1, pageIndex);
        properties.setProperty(2, pdf.getAnnotationName());
        properties.setProperty(4, AnnotationType.values()[type.ordinal()]);
        properties.setProperty(6, pdf.getAnnotationName() != null ? pdf.getAnnotationName() : "pdf-" + pageIndex + "-" + index);
        PDRectangle rect = pdf.getRectangle();
        if (rect != null) {
            properties.setProperty(9, new RectF(rect.getLowerLeftX(), rect.getUpperRightY(), rect.getUpperRightX(), rect.getLowerLeftY()));
        }
        PDColor color = pdf.getColor();
        if (color != null && color.getComponents().length == 3) {
            float[] rgb = color.getComponents();
            properties.setProperty(10, Color.rgb(Math.round(rgb[0] * 255), Math.round(rgb[1] * 255), Math.round(rgb[2] * 255)));
        }
        properties.setProperty(26, pdf.getContents());
        if (pdf instanceof PDAnnotationMarkup) {
            PDAnnotationMarkup markup = (PDAnnotationMarkup) pdf;
            properties.setProperty(20, markup.getTitlePopup());
            properties.setProperty(3, markup.getSubject());
            if (markup.getCreationDate() != null) properties.setProperty(8, markup.getCreationDate().getTime());
            PDAnnotation parent = markup.getInReplyTo();
            if (parent != null) properties.setProperty(21, parent.getAnnotationName());
        }
        if (pdf instanceof PDAnnotationLink) properties.setProperty(3000, actionOf((PDAnnotationLink) pdf));
        NativeAnnotation annotation = new NativeAnnotation(this, nextIdentifier++, type, pageIndex, write(properties));
        annotation.annotationId = objectNumber;
        return annotation;
    }

    /** A link's URI action, or its go-to page (its /Dest or its go-to action's, named or explicit); null for others. */
    private Action actionOf(PDAnnotationLink link) throws IOException {
        PDAction action = link.getAction();
        if (action instanceof PDActionURI) return new UriAction(((PDActionURI) action).getURI());
        PDDestination destination = action instanceof PDActionGoTo ? ((PDActionGoTo) action).getDestination() : link.getDestination();
        if (destination instanceof PDNamedDestination) {
            destination = document.document.getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) destination);
        }
        int pageIndex = destination instanceof PDPageDestination ? ((PDPageDestination) destination).retrievePageNumber() : -1;
        return pageIndex >= 0 ? new GoToAction(pageIndex) : null;
    }

    private static NativeAnnotationType typeOf(String subtype) {
        if (subtype == null) return NativeAnnotationType.NONE;
        switch (subtype) {
            case "Text": return NativeAnnotationType.NOTE;
            case "FileAttachment": return NativeAnnotationType.FILE;
            case "PolyLine": return NativeAnnotationType.POLYLINE;
            case "StrikeOut": return NativeAnnotationType.STRIKEOUT;
            case "FreeText": return NativeAnnotationType.FREETEXT;
            case "RichMedia": return NativeAnnotationType.RICHMEDIA;
            default:
                try {
                    return NativeAnnotationType.valueOf(subtype.toUpperCase(Locale.ROOT));
                } catch (IllegalArgumentException e) {
                    return NativeAnnotationType.NONE;
                }
        }
    }

    private AnnotationPropertyMap read(NativeAnnotation annotation) {
        AnnotationPropertyMap properties = new AnnotationPropertyMap();
        properties.loadFromNative(annotation, this);
        return properties;
    }

    private static byte[] write(AnnotationPropertyMap properties) {
        BufferBuilder builder = new BufferBuilder(256);
        builder.finish(new PropertySerializer(properties).serializeValues(builder));
        return builder.sizedByteArray();
    }
}
