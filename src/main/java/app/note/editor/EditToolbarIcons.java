/*
 * Reads the undo, redo and delete icon resource ids from the theme's editing-toolbar style,
 * falling back to built-in drawables. It loads each icon tinted white, once, in the constructor.
 * The getters return those same instances on every call.
 */
package app.note.editor;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.annotation.layout.ViewUtils;

import com.pspdfkit.R;

public final class EditToolbarIcons {

    @NonNull public final Drawable undoIcon;
    @NonNull public final Drawable redoIcon;
    @NonNull public final Drawable deleteIcon;

    public EditToolbarIcons(@NonNull Context context) {
        // Obtain styled icons from themes
        TypedArray a =
                context.getTheme()
                        .obtainStyledAttributes(
                                null,
                                R.styleable.pspdf__AnnotationEditingToolbarIcons,
                                R.attr.pspdf__annotationEditingToolbarIconsStyle,
                                0);
        // getResourceId returns the given default drawable when the theme style leaves the
        // attribute unset.
        int undoIconId =
                a.getResourceId(
                        R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__undoIcon,
                        R.drawable.pspdf__ic_undo);
        int redoIconId =
                a.getResourceId(
                        R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__redoIcon,
                        R.drawable.pspdf__ic_redo);
        int deleteIconId =
                a.getResourceId(
                        R.styleable.pspdf__AnnotationEditingToolbarIcons_pspdf__deleteIcon,
                        R.drawable.pspdf__ic_delete);
        // Recycled only after all three ids are read; the array must not be touched after this.
        a.recycle();
        // Each icon is tinted white so it shows on the toolbar background.
        undoIcon = ViewUtils.loadTintedDrawable(context, undoIconId, Color.WHITE);
        redoIcon = ViewUtils.loadTintedDrawable(context, redoIconId, Color.WHITE);
        deleteIcon = ViewUtils.loadTintedDrawable(context, deleteIconId, Color.WHITE);
    }

    @NonNull
    public final Drawable getDeleteIcon() {
        return deleteIcon;
    }

    @NonNull
    public final Drawable getRedoIcon() {
        return redoIcon;
    }

    @NonNull
    public final Drawable getUndoIcon() {
        return undoIcon;
    }
}
