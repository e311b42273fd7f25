// Stand-in for the PDF SDK's content-editing special-mode handler (the renderer side is not rebuilt):
// it applies undo (a) and redo (b) of content edits, keeping each text block's applied edit data.
package com.pspdfkit.internal.specialMode.handler;

import app.lorlatia.SpecialModeEditor;
import app.model2.ContentEdit;
import app.model2.PageInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ContentEditingSpecialModeHandler implements SpecialModeEditor {
    public final Map<UUID, PageInfo> blockStates = new HashMap<>();

    /** Undo: the block goes back to the edit's undo data. */
    public void a(ContentEdit edit) {
        blockStates.put(edit.getTextBlockId(), edit.getUndoData());
    }

    /** Redo: the block takes the edit's redo data again. */
    public void b(ContentEdit edit) {
        blockStates.put(edit.getTextBlockId(), edit.getRedoData());
    }
}
