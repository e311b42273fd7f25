// Stand-in for the PDF SDK's public timestamp authority settings (com.pspdfkit.signatures.TimestampData):
// the server's address and its credentials.
package com.pspdfkit.signatures;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TimestampData {
    @NonNull public final String url;
    @Nullable public final String username;
    @Nullable public final String password;

    public TimestampData(@NonNull String url, @Nullable String username, @Nullable String password) {
        this.url = url;
        this.username = username;
        this.password = password;
    }

    @NonNull public String getUrl() { return url; }

    @Nullable public String getUsername() { return username; }

    @Nullable public String getPassword() { return password; }
}
