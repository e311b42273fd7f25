// Stand-in for the PDF SDK's native core: a form field, by its fully qualified name.
package com.pspdfkit.internal.jni;

public class NativeFormField {
    private final String name;

    public NativeFormField(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
