// Stand-in for the PDF SDK's public signature picker listener
// (com.pspdfkit.signatures.listeners.OnSignaturePickedListener). The tree only hands it on to the
// pickers, so it declares none of the picker's callbacks.
package com.pspdfkit.signatures.listeners;

public interface OnSignaturePickedListener {
}
