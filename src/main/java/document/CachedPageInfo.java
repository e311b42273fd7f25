package document;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pspdfkit.utils.Size;

/**
 * Page sizes, rotations, rotation offsets and labels of every page, read once by
 * {@link DocumentLoadTask}. Each array holds one entry per page.
 */
public final class CachedPageInfo implements PageInfoSource {
    private final Size[] sizes;
    private final byte[] rotations;
    private final byte[] rotationOffsets;
    private final String[] pageLabels;

    public CachedPageInfo(Size[] sizes, byte[] rotations, byte[] rotationOffsets, String[] pageLabels) {
        this.sizes = sizes;
        this.rotations = rotations;
        this.rotationOffsets = rotationOffsets;
        this.pageLabels = pageLabels;
    }

    @NonNull
    @Override
    public Size getPageSize(int page) {
        return sizes[page];
    }

    @Override
    public byte getPageRotation(int page) {
        return rotations[page];
    }

    @Override
    public byte getRotationOffset(int page) {
        return rotationOffsets[page];
    }

    /**
     * The cache holds the document's own labels; a page without one gets its 1-based number only
     * when useLabels asks for a substitute.
     */
    @Nullable
    @Override
    public String getPageLabel(int page, boolean useLabels) {
        String label = pageLabels[page];
        return label == null && useLabels ? String.valueOf(page + 1) : label;
    }
}
