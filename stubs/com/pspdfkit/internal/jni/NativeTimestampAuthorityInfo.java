// Stand-in for the PDF SDK's native core: the timestamp authority to ask.
package com.pspdfkit.internal.jni;

public final class NativeTimestampAuthorityInfo {
    public final String url;
    public final String username;
    public final String password;

    public NativeTimestampAuthorityInfo(String url, String username, String password) {
        this.url = url;
        this.username = username;
        this.password = password;
    }
}
