/*
 * Sets up a note editor toolbar: it inflates the menu, gives it a white-tinted back icon and
 * elevation, and sets the item icons from EditToolbarIcons. Navigation clicks close the editor
 * dialog through dismissEditor. Menu clicks are forwarded to the controller as item numbers 1 to
 * 3. The editorActions passed in is cast to NoteEditorController on each click, so it must be one.
 */
package app.note.editor;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.annotation.layout.FocusUtils;
import app.annotation.layout.ViewUtils;

import annotation.reply.NoteEditorHost;
import annotation.reply.NoteEditorSession;

import app.noteeditor.NoteEditorCallbacks;
import app.noteeditor.NoteEditorController;
import dialog.AnnotationEditorDialog;

import com.pspdfkit.R;

/** Toolbar of the note editor with undo, redo and delete actions. */
public final class NoteEditorToolbar {

    /**
     * Kept so getToolbarItem can reach the menu after construction.
     */
    @NonNull public final Toolbar mToolbar;

    public NoteEditorToolbar(
            @NonNull final Toolbar toolbar, @NonNull final NoteEditorActions editorActions) {
        mToolbar = toolbar;

        // The menu must be inflated before the icon lookups below, or they find no items.
        toolbar.inflateMenu(R.menu.pspdf__menu_note_annotation_editor_toolbar);

        Drawable navigationDrawable = toolbar.getNavigationIcon();
        // A toolbar without its own navigation icon gets the back arrow.
        if (navigationDrawable == null) {
            navigationDrawable =
                    ContextCompat.getDrawable(
                            toolbar.getContext(), R.drawable.pspdf__ic_arrow_back);
        }
        toolbar.setNavigationIcon(ViewUtils.tintDrawable(navigationDrawable, Color.WHITE));
        toolbar.setElevation(
                toolbar.getResources().getDimension(R.dimen.pspdf__toolbar_elevation));

        toolbar.setNavigationOnClickListener(view -> dismissEditor(editorActions, view));

        // Toolbar items: 1 - undo, 2 - redo, 3 - delete.
        toolbar.setOnMenuItemClickListener(
                item -> {
                    final int itemId = item.getItemId();
                    if (itemId == R.id.pspdf__note_editor_toolbar_item_undo) {
                        ((NoteEditorController) editorActions).onToolbarItemClicked(1);
                    } else if (itemId == R.id.pspdf__note_editor_toolbar_item_redo) {
                        ((NoteEditorController) editorActions).onToolbarItemClicked(2);
                    } else if (itemId == R.id.pspdf__note_editor_toolbar_item_delete) {
                        ((NoteEditorController) editorActions).onToolbarItemClicked(3);
                    }
                    // Every click is reported as consumed, including ids that match no item.
                    return true;
                });

        // Icons come from the toolbar's context theme.
        EditToolbarIcons icons = new EditToolbarIcons(toolbar.getContext());
        MenuItem item = getToolbarItem(1);
        // Skipped when the menu has no such item.
        if (item != null) {
            item.setIcon(icons.getUndoIcon());
        }
        item = getToolbarItem(2);
        if (item != null) {
            item.setIcon(icons.getRedoIcon());
        }
        item = getToolbarItem(3);
        if (item != null) {
            item.setIcon(icons.getDeleteIcon());
        }
    }

    /**
     * Walks controller, session, host and dialog in that order; a null at any step ends the call
     * silently. Focus is cleared before the dialog is dismissed.
     */
    public static void dismissEditor(NoteEditorActions editorActions, View view) {
        final NoteEditorSession editor = ((NoteEditorController) editorActions).session;
        if(editor != null) {
            final NoteEditorHost host = ((NoteEditorCallbacks) editor).host;
            if (host != null) {
                NoteEditorController hostController = (NoteEditorController) host;
                FocusUtils.clearFocus(hostController);
                final AnnotationEditorDialog dialog = hostController.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    /**
     * Item 0 throws NullPointerException, 1 to 3 look up undo, redo and delete, and any other
     * number returns null. findItem also returns null when the menu lacks the id.
     */
    @Nullable
    public final MenuItem getToolbarItem(int toolbarItem) {
        final Menu menu = mToolbar.getMenu();
        if (toolbarItem == 0) {
            throw new NullPointerException();
        }
        switch (toolbarItem) {
            case 1:
                return menu.findItem(R.id.pspdf__note_editor_toolbar_item_undo);
            case 2:
                return menu.findItem(R.id.pspdf__note_editor_toolbar_item_redo);
            case 3:
                return menu.findItem(R.id.pspdf__note_editor_toolbar_item_delete);
        }
        return null;
    }
}
