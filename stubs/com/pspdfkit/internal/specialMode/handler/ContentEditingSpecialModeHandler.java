// Stand-in for the PDF SDK's content-editing special-mode handler (the renderer side is not rebuilt):
// it applies undo (a) and redo (b) of content edits, keeping each text block's applied edit data, hands out a
// block's selected runs (b) and styles a block's selection (a) on its runs (no re-layout).
package com.pspdfkit.internal.specialMode.handler;

import app.lorlatia.SpecialModeEditor;
import app.model.ContentBlock;
import app.model.Document;
import app.model.InspectorValues;
import app.model.Rect2;
import app.model.TextBlock2;
import app.model2.ContentEdit;
import app.model2.PageInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ContentEditingSpecialModeHandler implements SpecialModeEditor {
    public final Map<UUID, PageInfo> blockStates = new HashMap<>();
    /** The viewer fragment whose document is edited; the host sets it. */
    public com.pspdfkit.ui.PdfFragment fragment;

    /** Undo: the block goes back to the edit's undo data. */
    public void a(ContentEdit edit) {
        blockStates.put(edit.getTextBlockId(), edit.getUndoData());
    }

    /** Redo: the block takes the edit's redo data again. */
    public void b(ContentEdit edit) {
        blockStates.put(edit.getTextBlockId(), edit.getRedoData());
    }

    /** The part of the block's text from start to end, cut out of its runs. */
    public ContentEditingOutcome b(TextBlock2 block, int start, int end) {
        return new ContentEditingOutcome(ContentEditingRuns.INSTANCE.selected(block.getContent(), start, end));
    }

    /**
     * Styles the block's selection: bold, italic and colour go on its runs, a face or size on the block's
     * styles. The block takes the new content, which is handed back.
     */
    public ContentEditingOutcome a(TextBlock2 block, InspectorValues style) {
        ContentBlock content = block.getContent();
        Rect2 selection = content.pendingChange();
        ContentBlock styled = ContentEditingRuns.INSTANCE.styled(content, selection.left, selection.top, style);
        Document document = content.document();
        InspectorValues styles = document.styles != null ? document.styles : new InspectorValues();
        styled.applyDocument(new Document(document.pages, document.meta, styles.mergedWith(style)));
        block.setContent(styled);
        return new ContentEditingOutcome(styled);
    }
}
