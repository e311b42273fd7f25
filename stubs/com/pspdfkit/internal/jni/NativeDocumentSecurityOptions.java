// Stand-in for the PDF SDK's native core: the security a document is saved with (passwords, key length,
// permissions, PDF version and encryption algorithm; null means the version's default algorithm).
package com.pspdfkit.internal.jni;

import java.util.EnumSet;

public final class NativeDocumentSecurityOptions {
    public final String userPassword;
    public final String ownerPassword;
    public final int keyLength;
    public final EnumSet<NativeDocumentPermissions> permissions;
    public final NativePDFVersion pdfVersion;
    public final NativeEncryptionAlgorithm encryptionAlgorithm;

    public NativeDocumentSecurityOptions(String userPassword, String ownerPassword, int keyLength, EnumSet<NativeDocumentPermissions> permissions,
                                         NativePDFVersion pdfVersion, NativeEncryptionAlgorithm encryptionAlgorithm) {
        this.userPassword = userPassword;
        this.ownerPassword = ownerPassword;
        this.keyLength = keyLength;
        this.permissions = permissions;
        this.pdfVersion = pdfVersion;
        this.encryptionAlgorithm = encryptionAlgorithm;
    }
}
