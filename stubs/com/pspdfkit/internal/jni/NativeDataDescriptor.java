// Stand-in for the PDF SDK native core's data source description (com.pspdfkit.internal.jni.NativeDataDescriptor):
// a file path or a data provider, with the password and ids the core opens it with.
package com.pspdfkit.internal.jni;

import app.layout.info.ContentDataProvider;

public final class NativeDataDescriptor {
    private final String filePath;
    private final ContentDataProvider dataProvider;
    private final String password;
    private final String contentSignature;
    private final String uid;

    public NativeDataDescriptor(String filePath, ContentDataProvider dataProvider, String password, String contentSignature, String uid) {
        this.filePath = filePath;
        this.dataProvider = dataProvider;
        this.password = password;
        this.contentSignature = contentSignature;
        this.uid = uid;
    }
}
