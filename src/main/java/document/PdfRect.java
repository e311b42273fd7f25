/*
 * Mutable rectangle of four float edges, with value equality, a matching hash and a readable
 * string.
 */
package document;

import androidx.annotation.NonNull;

public final class PdfRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public PdfRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public PdfRect() {
        this(0, 0, 0, 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PdfRect )) return false;
        PdfRect that = (PdfRect) o;
        // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike ==, so
        // equals stays consistent with hashCode.
        return Float.compare(that.left, left) == 0 &&
                Float.compare(that.top, top) == 0 &&
                Float.compare(that.right, right) == 0 &&
                Float.compare(that.bottom, bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the edges with the factor 31 in the same order that equals compares them. The
        // fields are public, so changing one after the rect is stored in a hash-based collection
        // changes its hash.
        int r = Float.hashCode(left);
        r = 31 * r + Float.hashCode(top);
        r = 31 * r + Float.hashCode(right);
        r = 31 * r + Float.hashCode(bottom);
        return r;
    }

    @NonNull
    @Override
    public final String toString() {
        return "PdfRect(left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + ")";
    }

}
