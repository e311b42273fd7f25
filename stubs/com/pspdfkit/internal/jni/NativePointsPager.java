// Stand-in for the PDF SDK's native core: a list of points the native side reads page by page.
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public abstract class NativePointsPager {
    public abstract ArrayList get(int offset, int length);

    public abstract int size();
}
