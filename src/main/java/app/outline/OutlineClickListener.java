/*
 * Callback that receives the outline element chosen in an outline list.
 */
package app.outline;

import com.pspdfkit.document.OutlineElement;

public interface OutlineClickListener {
    void onOutlineElementSelected(OutlineElement outlineElement);
}
