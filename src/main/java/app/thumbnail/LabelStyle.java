package app.thumbnail;

import androidx.annotation.DrawableRes;
import androidx.annotation.StyleRes;

/**
 * How a thumbnail's page label looks: its text appearance and background.
 */
public final class LabelStyle {
    @StyleRes
    public final int style;
    @DrawableRes
    public final int background;

    public LabelStyle(@StyleRes int style, @DrawableRes int background) {
        this.style = style;
        this.background = background;
    }
}
