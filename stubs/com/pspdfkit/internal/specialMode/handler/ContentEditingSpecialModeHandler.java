// Stand-in for the PDF SDK's content-editing special-mode handler (the renderer side is not rebuilt):
// it applies undo (a) and redo (b) of content edits, keeping each text block's applied edit data and giving a
// styled block back its content from before (undo) or after (redo) the edit, as the native editor keeps a block's
// states; it hands out a block's selected runs (b) and styles a block's selection (a) on its runs (no re-layout).
package com.pspdfkit.internal.specialMode.handler;

import app.lorlatia.SpecialModeEditor;
import app.model.ContentBlock;
import app.model.Document;
import app.model.InspectorValues;
import app.model.Rect2;
import app.model.TextBlock2;
import app.model2.ContentEdit;
import app.model2.PageInfo;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ContentEditingSpecialModeHandler implements SpecialModeEditor {
    public final Map<UUID, PageInfo> blockStates = new HashMap<>();
    /** The viewer fragment whose document is edited; the host sets it. */
    public com.pspdfkit.ui.PdfFragment fragment;
    /** The blocks styled here, and each one's contents before the edits to undo and after the undone ones. */
    private final Map<UUID, TextBlock2> blocks = new HashMap<>();
    private final Map<UUID, Deque<ContentBlock>> undoContents = new HashMap<>();
    private final Map<UUID, Deque<ContentBlock>> redoContents = new HashMap<>();

    /** Undo: the block goes back to the edit's undo data and its content before the edit. */
    public void a(ContentEdit edit) {
        blockStates.put(edit.getTextBlockId(), edit.getUndoData());
        restore(edit.getTextBlockId(), undoContents, redoContents);
    }

    /** Redo: the block takes the edit's redo data and its edited content again. */
    public void b(ContentEdit edit) {
        blockStates.put(edit.getTextBlockId(), edit.getRedoData());
        restore(edit.getTextBlockId(), redoContents, undoContents);
    }

    /** Gives the block the last content of {@code from}, keeping its present one in {@code to}. */
    private void restore(UUID id, Map<UUID, Deque<ContentBlock>> from, Map<UUID, Deque<ContentBlock>> to) {
        TextBlock2 block = blocks.get(id);
        Deque<ContentBlock> contents = from.get(id);
        if (block == null || contents == null || contents.isEmpty()) return;
        to.computeIfAbsent(id, key -> new ArrayDeque<>()).push(block.getContent());
        block.setContent(contents.pop());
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
        blocks.put(block.id(), block);
        undoContents.computeIfAbsent(block.id(), key -> new ArrayDeque<>()).push(content);
        redoContents.remove(block.id());
        block.setContent(styled);
        return new ContentEditingOutcome(styled);
    }
}
