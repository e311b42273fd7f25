/*
 * Per-page lookups by page index of size, rotation, rotation offset and label. The label may be
 * null, and the label lookup takes a flag.
 */
package document;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.utils.Size;

public interface PageInfoSource {
    @NonNull
    Size getPageSize(int page);

    byte getPageRotation(int page);

    byte getRotationOffset(int page);

    @Nullable
    String getPageLabel(int page, boolean useLabels);
}
