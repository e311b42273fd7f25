/*
 * A Completable source that shows or hides a view, or slides and fades it horizontally by offset
 * over 200 ms, and completes when the view reaches its end state. States 1 and 2 apply the final
 * visibility at once. Other states pick a start pose and an end pose through
 * AssetLoadStateSource.ordinal and animate between them.
 */
package ui.animation;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import app.instant.AssetLoadStateSource;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

public final class ViewSlideAnimation implements CompletableOnSubscribe
{
    public ViewSlideAnimation( final View localView, final int localState, final float localOffset )
    {
        this.view = localView;
        this.state = localState;
        this.duration = 200;
        this.offset = localOffset;
    }

    public final long duration;
    public final View view;
    public final DecelerateInterpolator decelerator = new DecelerateInterpolator();
    public final int state;
    public final float offset;

    @Override
    public void subscribe( @NonNull final CompletableEmitter emitter )
    {
        // Display view.
        if ( state == 1 )
        {
            // Resets translation and alpha so that a view left mid-slide is shown fully.
            view.setVisibility( View.VISIBLE );
            view.setTranslationX( 0 );
            view.setAlpha( 1.0f );
            emitter.onComplete();
            return;
        }
        else if ( state == 2 )
        {
            view.setVisibility( View.GONE );
            emitter.onComplete();
            return;
        }

        // Ordinal 2 starts offset to the right and transparent, and ordinal 3 starts offset to the
        // left and transparent. Any other ordinal starts at rest, fully opaque.
        final float initialAlpha;
        final float initialTransitionX;

        // Calculate initial alpha and translation.
        switch ( AssetLoadStateSource.ordinal( state ) )
        {
            case 2:
                initialTransitionX = offset;
                initialAlpha = 0.0f;
                break;

            case 3:
                initialTransitionX = -offset;
                initialAlpha = 0.0f;
                break;

            default:
                initialTransitionX = 0;
                initialAlpha = 1.0f;
                break;
        }

        // The start pose is applied before animating, so the slide always begins from it rather
        // than from wherever the view was.
        view.setTranslationX( initialTransitionX );
        view.setAlpha( initialAlpha );

        // Ordinal 4 ends offset to the left and faded, and ordinal 5 ends offset to the right and
        // faded. Any other ordinal ends at rest. For example, ordinal 2 with offset 100 animates
        // from translationX 100 and alpha 0 to translationX 0 and alpha 1.
        final float finalTransitionX;
        final float finalAlpha;

        // Calculate final alpha and translation.
        switch ( AssetLoadStateSource.ordinal( state ) )
        {
            case 4:
                finalTransitionX = -offset;
                finalAlpha = 0.0f;
                break;

            case 5:
                finalTransitionX = offset;
                finalAlpha = 0.0f;
                break;

            default:
                finalTransitionX = 0;
                finalAlpha = 1.0f;
                break;
        }

        // Make the view visible if it's actually being displayed.
        final boolean isBeingDisplayed = ( state == 4 || state == 3 );
        // Visibility is decided from the raw state, not its ordinal. Only states 3 and 4 are made
        // visible, and every other animated state ends GONE.
        if ( isBeingDisplayed )
            view.setVisibility( View.VISIBLE );

        ViewCompat.animate( view ).translationX( finalTransitionX ).alpha( finalAlpha )
                .setInterpolator( decelerator )
                .setDuration( duration )
                .withEndAction( () -> {
                    // withEndAction runs only when the animation finishes normally, so a canceled
                    // animation never completes the emitter.
                    if ( !isBeingDisplayed )
                        view.setVisibility( View.GONE );
                    emitter.onComplete();
                } );
    }
}
