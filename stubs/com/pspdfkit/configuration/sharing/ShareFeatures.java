// Stand-in for the PDF SDK's sharing features of the viewer (com.pspdfkit.configuration.sharing.ShareFeatures).
package com.pspdfkit.configuration.sharing;

public enum ShareFeatures {
    DOCUMENT_SHARING
}
