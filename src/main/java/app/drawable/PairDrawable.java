/*
 * Loads up to two drawable resources and mutates them, so per-instance tints do not reach other
 * users of the same resources, then lays them out as one icon. setBounds places the two images.
 * draw paints top then bottom, so the bottom image overlaps the top one. Color filter and tint
 * calls are forwarded to whichever of the two exist.
 */
package app.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * A composite drawable that renders two images: one at the top-left and one bottom-right.
 */
public final class PairDrawable extends Drawable
{
    /**
     * Each resource is loaded only when its tint flag is true. With a false flag the matching
     * field stays null, and that image is left out of measuring, layout and drawing.
     */
    public PairDrawable( final Context context, final boolean tintTopDrawable, final boolean tintBottomDrawable,
                         @DrawableRes final int topDrawableId, @DrawableRes final int bottomDrawableId )
    {
        // Create top drawable.
        if ( tintTopDrawable )
        {
            // getDrawable can return null for a resource it cannot load, and that also leaves the
            // field null.
            final Drawable topDrawable = AppCompatResources.getDrawable( context, topDrawableId );
            if ( topDrawable != null )
                this.topDrawable = topDrawable.mutate();
        }

        // Create bottom drawable.
        if ( tintBottomDrawable )
        {
            final Drawable bottomDrawable = AppCompatResources.getDrawable( context, bottomDrawableId );
            if ( bottomDrawable != null )
                this.bottomDrawable = bottomDrawable.mutate();
        }
    }

    public Drawable topDrawable;
    public Drawable bottomDrawable;

    @Override
    public void draw( final Canvas canvas )
    {
        if ( topDrawable != null )
            topDrawable.draw( canvas );
        if ( bottomDrawable != null )
            bottomDrawable.draw( canvas );
    }

    /**
     * With both images the width grows by a quarter of the bottom image, so top 24 px and bottom
     * 16 px give 28 px. With neither image, Drawable's default of -1 is returned.
     */
    @Override
    public int getIntrinsicWidth()
    {
        if ( topDrawable != null )
            return topDrawable.getIntrinsicWidth() + ( bottomDrawable != null ? bottomDrawable.getIntrinsicWidth() / 4 : 0 );
        else if ( bottomDrawable != null )
            return bottomDrawable.getIntrinsicWidth();
        else
            return super.getIntrinsicWidth();
    }

    /**
     * Applies the same rule as the width, using heights.
     */
    @Override
    public int getIntrinsicHeight()
    {
        if ( topDrawable != null )
            return topDrawable.getIntrinsicHeight() + ( bottomDrawable != null ? bottomDrawable.getIntrinsicHeight() / 4 : 0 );
        else if ( bottomDrawable != null )
            return bottomDrawable.getIntrinsicHeight();
        else
            return super.getIntrinsicHeight();
    }

    @Override
    public void setBounds( final int left, final int top, final int right, final int bottom )
    {
        super.setBounds( left, top, right, bottom );

        if ( topDrawable != null && bottomDrawable != null )
        {
            // Top drawable at the top left and the bottom drawable at the bottom right.
            topDrawable.setBounds( left, top, left + topDrawable.getIntrinsicWidth(), top + topDrawable.getIntrinsicHeight() );
            // The bottom image is squeezed into a box half its intrinsic size, flush with the
            // bottom-right corner. For example, bounds 0,0,28,28 and a 16 px image give
            // 20,20,28,28, an 8 px square.
            bottomDrawable.setBounds( right - (bottomDrawable.getIntrinsicWidth() / 2), bottom - (bottomDrawable.getIntrinsicHeight() / 2), right, bottom );
        }
        else if ( topDrawable != null )
        {
            // Only top drawable present - use the entire area.
            topDrawable.setBounds( left, top, right, bottom );
        }
        else if ( bottomDrawable != null )
        {
            // Only bottom drawable present - use the entire area.
            bottomDrawable.setBounds( left, top, right, bottom );
        }
    }


    @Override
    public void setAlpha( final int alpha )
    {
        /* No-op */
    }

    /**
     * Both children share the one filter, and the composite keeps none itself. Only children
     * present at call time are affected.
     */
    @Override
    public void setColorFilter( @Nullable final ColorFilter colorFilter )
    {
        if ( topDrawable != null )
            topDrawable.setColorFilter( colorFilter );
        if ( bottomDrawable != null )
            bottomDrawable.setColorFilter( colorFilter );
    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Tints go straight to the children. The children were mutated at load, so other drawables
     * from the same resources keep their own tint.
     */
    @Override
    public void setTint( final int tintColor )
    {
        if (topDrawable != null)
            topDrawable.setTint( tintColor );
        if (bottomDrawable != null)
            bottomDrawable.setTint( tintColor );
    }

    @Override
    public void setTintList( @Nullable final ColorStateList tint )
    {
        if (topDrawable != null)
            topDrawable.setTintList( tint );
        if (bottomDrawable != null)
            bottomDrawable.setTintList( tint );
    }

    @Override
    public void setTintMode( @Nullable final PorterDuff.Mode tintMode )
    {
        if (topDrawable != null)
            topDrawable.setTintMode( tintMode );
        if (bottomDrawable != null)
            bottomDrawable.setTintMode( tintMode );
    }
}
