/*
 * Draws a GradientDrawable fill and border that are shrunk or shifted inside the canvas clip, so
 * the border stays within its area and can be pushed left or right by one stroke width. Square
 * shapes are resized with setBounds inside draw. Rounded shapes, with 15 px corners, keep their
 * bounds and move the canvas instead.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

public final class InsetStrokeDrawable extends GradientDrawable
{
    public InsetStrokeDrawable( final int color, final int strokeColor, final int strokeWidth, final Paint backgroundPaint,
                                final Paint strokePaint, final boolean rounded, final boolean left, final boolean right )
    {
        super();

        // Stroke inset.
        this.strokeWidth = (int)strokePaint.getStrokeWidth();

        // Remember properties.
        this.rounded = rounded;
        this.left = left;
        this.right = right;

        // Set background.
        setColor( color );

        // Set bounds and stroke.
        setBounds( 0, 0, strokeColor, strokeWidth );
        if ( rounded )
            setCornerRadius( 15.0f );
        // The border takes half of backgroundPaint's stroke width and its color, while the inset
        // in draw uses strokePaint's width.
        setStroke( (int)backgroundPaint.getStrokeWidth() / 2, backgroundPaint.getColor() );
    }

    public final int strokeWidth;
    public final boolean rounded;
    public final boolean left;
    public final boolean right;

    @Override
    public void draw( final Canvas canvas )
    {
        final int saveCount = canvas.save();

        if ( !rounded )
        {
            // Inset the bound.
            final Rect bounds = new Rect( canvas.getClipBounds() );
            // For example, a clip of 0,0,100,40 with width 2 becomes 2,2,98,38. With left set it
            // moves to 0,2,96,38, and with both left and right set the shifts cancel.
            bounds.inset( strokeWidth, strokeWidth );

            if ( left )
                bounds.offset( -strokeWidth, 0 );

            if ( right )
                bounds.offset( strokeWidth, 0 );

            setBounds(bounds);
        }

        else
        {
            if ( left )
                canvas.translate(-strokeWidth, 0);

            if ( right )
                canvas.translate(strokeWidth, 0);
        }

        super.draw( canvas );
        // Restores the canvas, which undoes the translation made in the rounded case.
        canvas.restoreToCount( saveCount );
    }
}
