// Stand-in for the PDF SDK's public signature contents (com.pspdfkit.signatures.contents.SignatureContents):
// signs the data it is given, e.g. with a key held elsewhere.
package com.pspdfkit.signatures.contents;

public interface SignatureContents {
    byte[] signData(byte[] data);
}
