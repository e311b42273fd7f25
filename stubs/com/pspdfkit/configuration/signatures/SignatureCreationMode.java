// Stand-in for the PDF SDK's signature configuration value SignatureCreationMode: the ways an electronic signature can be made.
package com.pspdfkit.configuration.signatures;

public enum SignatureCreationMode {
    DRAW, IMAGE, TYPE
}
