// Stand-in for the PDF SDK's signature storage (com.pspdfkit.signatures.storage.SignatureStorage): where
// pickers keep saved signatures. The tree only hands it on to the pickers.
package com.pspdfkit.signatures.storage;

public interface SignatureStorage {
}
