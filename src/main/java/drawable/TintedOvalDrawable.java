/*
 * Oval ShapeDrawable whose paint color is taken from an optional ColorStateList, applied once at
 * construction and again on each state change. Without a tint it acts as a plain, non-stateful
 * oval.
 */
package drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Oval drawable whose color follows an optional {@link ColorStateList}.
 */
public final class TintedOvalDrawable extends ShapeDrawable {

    public final @Nullable ColorStateList tint;

    public TintedOvalDrawable(final @NonNull OvalShape shape, final @Nullable ColorStateList tint) {
        super(shape);
        this.tint = tint;

        // Apply tint
        applyTint();
    }

    public final boolean applyTint() {
        final ColorStateList tint = this.tint;
        if (tint != null) {
            // When the list has no entry for the current state, the paint's existing color is used
            // as the fallback, so the color stays unchanged.
            int color = tint.getColorForState(getState(), getPaint().getColor());
            getPaint().setColor(color);
            invalidateSelf();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean isStateful() {
        // Reporting stateful only when a tint exists means the framework only pushes state changes
        // when there is a color to resolve.
        return tint != null;
    }

    @Override
    public final boolean onStateChange(final @NonNull int[] state) {
        // The non-short-circuit | ensures applyTint still runs when super already returns true.
        return super.onStateChange(state) | applyTint();
    }
}
