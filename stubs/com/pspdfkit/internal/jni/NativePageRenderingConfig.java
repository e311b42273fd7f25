// Stand-in for the PDF SDK native core's page rendering options (com.pspdfkit.internal.jni, absent).
package com.pspdfkit.internal.jni;

public class NativePageRenderingConfig {
}
