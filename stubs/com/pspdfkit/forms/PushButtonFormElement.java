// Stand-in for the PDF SDK's public push button element (com.pspdfkit.forms.PushButtonFormElement), with the icon it shows.
package com.pspdfkit.forms;

import android.graphics.Bitmap;

import com.pspdfkit.annotations.WidgetAnnotation;

public class PushButtonFormElement extends FormElement {
    private Bitmap bitmap;

    public PushButtonFormElement(FormField formField, WidgetAnnotation annotation) { super(formField, annotation); }

    public Bitmap getBitmap() { return bitmap; }

    /** The action of the button's widget; null when pressing it does nothing. */
    public com.pspdfkit.annotations.actions.Action getAction() { return getAnnotation().getAction(); }

    public void setBitmap(Bitmap bitmap) { this.bitmap = bitmap; }
}
