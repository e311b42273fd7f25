// Stand-in for the PDF SDK's public property inspector controller (com.pspdfkit.ui.inspector.PropertyInspectorController),
// which inspector views are bound to.
package com.pspdfkit.ui.inspector;

public interface PropertyInspectorController {
}
