// Stand-in for the PDF SDK's public inset value type com.pspdfkit.utils.EdgeInsets (absent).
package com.pspdfkit.utils;

public class EdgeInsets {
    public final float top;
    public final float left;
    public final float bottom;
    public final float right;

    public EdgeInsets(float top, float left, float bottom, float right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EdgeInsets)) return false;
        EdgeInsets other = (EdgeInsets) o;
        return top == other.top && left == other.left && bottom == other.bottom && right == other.right;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(top, left, bottom, right);
    }

    @Override
    public String toString() {
        return "EdgeInsets{top=" + top + ", left=" + left + ", bottom=" + bottom + ", right=" + right + "}";
    }
}
