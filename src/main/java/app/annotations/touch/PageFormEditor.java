package app.annotations.touch;

import com.pspdfkit.forms.FormElement;

/** The form element being filled in on a page, if any. */
public final class PageFormEditor {
    /** The element being edited; null when none is. */
    public FormElement activeElement;

    /** Ends editing of the active element; returns whether one was active. The flag is the caller's. */
    public boolean clearAnnotationSelection(boolean notify) {
        boolean wasActive = activeElement != null;
        activeElement = null;
        return wasActive;
    }
}
