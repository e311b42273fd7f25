package ui.animation;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

/**
 * Completable that scales the FAB in, or out for mode 1, and completes when the scale has settled.
 */
public final class FabVisibilityAnimation implements CompletableOnSubscribe
{
    /**
     * A hide ends with GONE here; the two-argument constructor uses 200 ms and INVISIBLE.
     */
    public FabVisibilityAnimation( final FloatingActionButton fab, final int mode, final long duration )
    {
        // Store animation parameters.
        this.fab = fab;
        this.mode = mode;
        this.duration = duration;
        this.invisibleAtEnd = false;
    }

    public FabVisibilityAnimation( final FloatingActionButton fab, final int mode )
    {
        // Store animation parameters.
        this.fab = fab;
        this.mode = mode;
        this.duration = 200;
        this.invisibleAtEnd = true;
    }

    public final boolean invisibleAtEnd;
    public final long duration;
    public final DecelerateInterpolator decelerator = new DecelerateInterpolator();
    public final AccelerateInterpolator accelerator = new AccelerateInterpolator();
    public final View fab;
    public final int mode;

    @Override
    public void subscribe( @NonNull final CompletableEmitter emitter )
    {
        // Display FAB.
        fab.setVisibility( View.VISIBLE );

        // Calculate scales; mode 1 animates the hide.
        final float initialScale = mode == 1 ? 1.0f : 0.0f;
        // The view is made visible first, even for a hide, so the shrink can be seen; hiding
        // happens only at the end.
        final float finalScale = mode == 1 ? 0.0f : 1.0f;

        // Check if we are already in the desired state.
        if ( fab.getScaleX() == finalScale && fab.getScaleY() == finalScale )
        {
            // Hide the view if we were animating the hide.
            if ( mode == 1 )
                fab.setVisibility( invisibleAtEnd ? View.INVISIBLE : View.GONE );

            // Report that we are done.
            emitter.onComplete();
            // Already at the final scale: no animation runs, and for mode 1 the view is hidden at
            // once.
            return;
        }

        // Set current scales.
        fab.setScaleX( initialScale );
        // Scale restarts from 0 or 1, so a partly scaled FAB jumps to the start value first. An
        // end action does not run if the animation is cancelled, so the Completable then never
        // completes.
        fab.setScaleY( initialScale );

        // Animate them to the final value.
        ViewCompat.animate( fab )
                .scaleX( finalScale ).scaleY( finalScale )
                .setDuration( duration )
                .setInterpolator( mode == 1 ? decelerator : accelerator )
                .withEndAction( () -> {
                    // Hide the view if we were animating the hide.
                    if ( mode == 1 )
                        fab.setVisibility( invisibleAtEnd ? View.INVISIBLE : View.GONE );

                    // Report that we are done.
                    emitter.onComplete();
                } );
    }
}
