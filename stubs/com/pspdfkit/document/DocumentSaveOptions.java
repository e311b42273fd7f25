// Stand-in for the PDF SDK's public save options (com.pspdfkit.document.DocumentSaveOptions): the password
// the saved document opens with, its permissions and PDF version, whether only the changes are appended (this stand-in always rewrites the
// file) and whether redactions are applied on saving.
package com.pspdfkit.document;

import androidx.annotation.Nullable;

import java.util.EnumSet;

public class DocumentSaveOptions {
    @Nullable private final String password;
    private final EnumSet<DocumentPermissions> permissions;
    private final boolean incremental;
    private final PdfVersion pdfVersion;
    private boolean applyRedactions;

    public DocumentSaveOptions(@Nullable String password, EnumSet<DocumentPermissions> permissions, boolean incremental, PdfVersion pdfVersion) {
        this.password = password;
        this.permissions = permissions;
        this.incremental = incremental;
        this.pdfVersion = pdfVersion;
    }

    public EnumSet<DocumentPermissions> getPermissions() {
        return permissions;
    }

    public PdfVersion getPdfVersion() {
        return pdfVersion;
    }

    public boolean isIncremental() {
        return incremental;
    }

    @Nullable
    public String getPassword() {
        return password;
    }

    public boolean isApplyRedactions() {
        return applyRedactions;
    }

    public void setApplyRedactions(boolean applyRedactions) {
        this.applyRedactions = applyRedactions;
    }
}
