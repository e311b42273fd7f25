// Stand-in for the PDF SDK's public document listener base (com.pspdfkit.listeners.SimpleDocumentListener): a
// DocumentListener to subclass, every event left to its empty default.
package com.pspdfkit.listeners;

public class SimpleDocumentListener implements DocumentListener {
}
