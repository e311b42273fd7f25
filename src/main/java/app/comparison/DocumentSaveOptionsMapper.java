/*
 * Decides whether saving a document needs new native security options. It compares the save
 * options with the document's current password, PDF version and permissions. When any of them
 * differs, it builds native options from the save settings, but only if the document-editing
 * license feature is enabled.
 */
package app.comparison;

import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.internal.jni.NativeDocumentPermissions;
import com.pspdfkit.internal.jni.NativeDocumentSecurityOptions;
import com.pspdfkit.internal.jni.NativeLicenseFeatures;
import com.pspdfkit.internal.jni.NativePDFVersion;

import java.nio.charset.Charset;

import app.annotation.layout.TextEncodings;
import app.core.SdkSingletons;
import bridge.PdfTypeConverters;
import document.InternalPdfDocument;

public abstract class DocumentSaveOptionsMapper {
    // Returns null when password, PDF version and permissions are unchanged.
    public static NativeDocumentSecurityOptions createSecurityOptions(InternalPdfDocument pdfDocument, DocumentSaveOptions documentSaveOptions) {
        if (pdfDocument == null) {
            return null;
        }
        String userPassword = pdfDocument.sources.get(0).getPassword();
        String password = documentSaveOptions.getPassword();
        Charset charset = TextEncodings.UTF_8;
        // All three must match to skip. For example, both passwords null, version 1.7 on both
        // sides and equal permission sets return null. A changed password alone is enough to go
        // on.
        if (((userPassword == null && password == null) || (userPassword != null && password != null && userPassword.equals(password))) && documentSaveOptions.getPdfVersion().getMajorVersion() == pdfDocument.pdfVersion.getMajorVersion() && documentSaveOptions.getPdfVersion().getMinorVersion() == pdfDocument.pdfVersion.getMinorVersion() && documentSaveOptions.getPermissions().equals(pdfDocument.permissions.clone())) {
            return null;
        }
        if (SdkSingletons.getRenderCache().isEnabled(NativeLicenseFeatures.DOCUMENT_EDITING)) {
            // The new password is used as both the user and the owner password. The key length is
            // the maximum the target PDF version allows, and the permissions are mapped onto the
            // native enum.
            return new NativeDocumentSecurityOptions(documentSaveOptions.getPassword(), documentSaveOptions.getPassword(), documentSaveOptions.getPdfVersion().getMaxEncryptionKeyLength(), PdfTypeConverters.convertEnumSet(documentSaveOptions.getPermissions(), NativeDocumentPermissions.class), new NativePDFVersion((byte) documentSaveOptions.getPdfVersion().getMajorVersion(), (byte) documentSaveOptions.getPdfVersion().getMinorVersion()), null);
        }
        // Reached when a change is requested but the feature check fails.
        throw new InvalidPSPDFKitLicenseException("Changing document password, permissions or PDF version requires document editor feature in your license!");
    }
}
