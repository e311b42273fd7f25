/*
 * Paints a round badge: a black radial shadow disc, then a solid fill circle inset by shadowWidth,
 * then an optional icon, then an optional outline ring, so each layer covers the one before.
 * onBoundsChange works out the center, radius, shader and icon bounds, and draw only reads them.
 * Bounds must therefore be set, with icon already assigned, before drawing.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.annotation.layout.ViewUtils;

public final class CircleShadowDrawable extends Drawable
{
    public CircleShadowDrawable( final Context context, final int color )
    {
        fillPaint.setStyle( Paint.Style.FILL );
        fillPaint.setAntiAlias( true );
        fillPaint.setColor( color );

        shadowPaint.setStyle( Paint.Style.FILL );
        shadowPaint.setAntiAlias( true );
        shadowPaint.setDither( true );

        // All three insets are measured from the outer radius and include the shadow ring. For
        // example, if 4 dp is 8 px, the fill ends 8 px in, the icon ends 32 px in and the outline
        // sits 16 px in.
        shadowWidth = ViewUtils.dpToPx( context, 4 );
        iconInset = shadowWidth + ViewUtils.dpToPx( context, 12 );
        strokeInset = shadowWidth + ViewUtils.dpToPx( context, 4 );

        outlinePaint.setStyle( Paint.Style.STROKE );
        outlinePaint.setAntiAlias( true );
        outlinePaint.setDither( true );
        outlinePaint.setStrokeWidth( ViewUtils.dpToPx( context, 3 ) );
        // A transparent outline color makes draw skip the outline until a caller sets another
        // color.
        outlinePaint.setColor( Color.TRANSPARENT );
    }

    /**
     * With null positions the three colors are spread evenly: opaque at the center, half alpha at
     * mid-radius and clear at the edge. Only the outer shadowWidth ring shows past the fill.
     */
    public final static int[] SHADOW_COLORS = new int[] {0xFF000000, 0x80000000, 0x00000000};

    public final int shadowWidth;
    public final int iconInset;
    public final int strokeInset;

    public final Paint fillPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint outlinePaint = new Paint();

    public float radius;
    public int centerX;
    public int centerY;

    public Drawable icon;

    @Override
    public void draw( final Canvas canvas )
    {
        // Draw shadow.
        canvas.drawCircle( centerX, centerY, radius, shadowPaint );

        // Draw background color.
        canvas.drawCircle( centerX, centerY, radius - shadowWidth, fillPaint );

        // Draw icon.
        if ( icon != null )
            icon.draw( canvas );

        // Draw outline.
        if ( outlinePaint.getColor() != Color.TRANSPARENT )
            canvas.drawCircle( centerX, centerY, radius - strokeInset, outlinePaint );
    }

    @Override
    public void onBoundsChange( final Rect bounds )
    {
        super.onBoundsChange( bounds );

        centerX = bounds.centerX();
        centerY = bounds.centerY();

        // The circle fits the shorter side, so 100x60 bounds give a radius of 30.
        radius = Math.min( bounds.width() / 2.0f, bounds.height() / 2.0f );
        shadowPaint.setShader( new RadialGradient( centerX, centerY, radius, SHADOW_COLORS, null, Shader.TileMode.CLAMP ) );

        // Set icon bounds.
        if ( icon != null )
        {
            // The radius is truncated to whole pixels. For example, radius 50 with iconInset 32
            // gives a centered icon square 36 px wide.
            final int iconRadius = (int)( radius - iconInset );
            icon.setBounds( centerX - iconRadius, centerY - iconRadius, centerX + iconRadius, centerY + iconRadius );
        }
    }

    @Override
    public void setAlpha( final int alpha )
    {
        // No-op.
    }

    @Override
    public void setColorFilter( @Nullable final ColorFilter colorFilter )
    {
        // No-op.
    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }
}
