// Stand-in for the PDF SDK's public value type com.pspdfkit.utils.Size (absent from this tree):
// an immutable width/height pair in PDF points.
package com.pspdfkit.utils;

import android.graphics.RectF;

import java.util.Objects;

public class Size {
    public final float width;
    public final float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public Size(int width, int height) {
        this((float) width, (float) height);
    }

    public RectF toRect() {
        return new RectF(0f, 0f, width, height);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Size)) return false;
        Size other = (Size) o;
        return Float.compare(width, other.width) == 0 && Float.compare(height, other.height) == 0;
    }

    @Override
    public int hashCode() { return Objects.hash(width, height); }

    @Override
    public String toString() { return "Size{" + width + " x " + height + "}"; }
}
