// Stand-in for the PDF SDK's public save options (com.pspdfkit.document.DocumentSaveOptions): the password
// the saved document opens with, whether only the changes are appended (this stand-in always rewrites the
// file) and whether redactions are applied on saving.
package com.pspdfkit.document;

import androidx.annotation.Nullable;

public class DocumentSaveOptions {
    @Nullable private final String password;
    private final boolean incremental;
    private boolean applyRedactions;

    public DocumentSaveOptions(@Nullable String password, boolean incremental) {
        this.password = password;
        this.incremental = incremental;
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
