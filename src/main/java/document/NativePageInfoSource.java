/*
 * Answers each page query directly from the native document. It calls getPageInfo again for every
 * size, rotation and offset request and keeps nothing. Unlike the cache filled by
 * DocumentLoadTask, it reads the values anew on each call.
 */
package document;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.jni.NativeDocument;
import com.pspdfkit.utils.Size;

public final class NativePageInfoSource implements PageInfoSource {
    @NonNull
    public final NativeDocument nativeDocument;

    public NativePageInfoSource(@NonNull NativeDocument nativeDocument) {
        this.nativeDocument = nativeDocument;
    }

    @NonNull
    @Override
    public final Size getPageSize(int page) {
        return nativeDocument.getPageInfo(page).getSize();
    }

    @Override
    public final byte getPageRotation(int page) {
        return nativeDocument.getPageInfo(page).getRotation();
    }

    @Override
    public final byte getRotationOffset(int page) {
        return nativeDocument.getPageInfo(page).getRotationOffset();
    }

    @Nullable
    @Override
    public final String getPageLabel(int page, boolean useLabels) {
        // useLabels is passed through unchanged, and the result may be null.
        return nativeDocument.getPageLabel(page, useLabels);
    }
}
