/*
 * Static helpers for views and their contexts: converting dp and sp to pixels, loading and tinting
 * drawables, building backgrounds, touch hit and slop tests, and walking a Context's wrapper chain
 * to its Activity and FragmentManager. No state is kept. getActivity and getFragmentManager return
 * null when nothing is found, while getActivityFromView and getFragmentManagerFromView throw
 * IllegalStateException.
 */
package app.annotation.layout;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.R;

public abstract class ViewUtils {

    public static int dpToPx(Context context, int dp) {
        // Unit 1 is COMPLEX_UNIT_DIP, and the cast truncates: 3 dp at density 1.5 is 4.5 and gives
        // 4.
        return (int) TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Calls the float overload, so the result is not rounded.
     */
    public static float dpToPxFloat(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int spToPx(Context context, float sp) {
        // Unit 2 is COMPLEX_UNIT_SP, which also applies the font scale; the result is truncated.
        return (int) TypedValue.applyDimension(2, sp, context.getResources().getDisplayMetrics());
    }

    public static void setLayoutDirectionLtr(View view) {
        // 0 is View.LAYOUT_DIRECTION_LTR.
        view.setLayoutDirection(0);
    }

    public static boolean isRtl(Context context) {
        // 1 is LAYOUT_DIRECTION_RTL, and a null context counts as left-to-right.
        return context != null && context.getResources().getConfiguration().getLayoutDirection() == 1;
    }

    /**
     * Resource id 0 or a missing drawable gives null. mutate gives this drawable its own state, so
     * later tinting leaves other drawables from the same resource untouched.
     */
    public static Drawable loadWrappedDrawable(Context context, int drawableRes) {
        if (drawableRes == 0) {
            return null;
        }
        Drawable drawable = AppCompatResources.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        return DrawableCompat.wrap(drawable.mutate());
    }

    public static Drawable loadTintedDrawable(Context context, int drawableRes, int tintColor) {
        if (drawableRes == 0) {
            return null;
        }
        Drawable drawable = AppCompatResources.getDrawable(context, drawableRes);
        if (drawable == null) {
            return null;
        }
        Drawable wrap = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrap, tintColor);
        return wrap;
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable wrap = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrap, color);
        return wrap;
    }

    public static GradientDrawable createGradient(GradientDrawable.Orientation orientation) {
        // Runs from translucent gray (alpha 70 of 255) to fully transparent.
        return new GradientDrawable(orientation, new int[]{Color.argb(70, 80, 80, 80), 0});
    }

    public static boolean isTouchInside(View view, MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // The event's coordinates are compared with the view's edges in its parent's space, so the
        // event must be in that space; the right and bottom edges are excluded.
        return x >= ((float) view.getLeft()) && x < ((float) view.getRight()) && y >= ((float) view.getTop()) && y < ((float) view.getBottom());
    }

    public static boolean isBeyondTouchSlop(Context context, int startX, int startY, int endX, int endY) {
        // Uses straight-line distance: a move of 3 px by 4 px is 5 px and counts only if the
        // scaled slop is below 5.
        return Math.sqrt(Math.pow(endY - startY, 2.0d) + Math.pow(endX - startX, 2.0d)) > ((double) ViewConfiguration.get(context).getScaledTouchSlop());
    }

    public static void setRoundedBackground(View view, int color, float[] cornerRadii) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is a rectangle, and cornerRadii takes an x/y pair for each of the four corners.
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadii(cornerRadii);
        gradientDrawable.setColor(color);
        ViewCompat.setBackground(view, gradientDrawable);
    }

    public static void crossFadeBackground(View view, ColorDrawable colorDrawable) {
        Drawable background = view.getBackground();
        if (background == null) {
            // TransitionDrawable needs a starting layer, so a view with no background fades in
            // from transparent.
            background = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{background, colorDrawable});
        transitionDrawable.startTransition(300);
        ViewCompat.setBackground(view, transitionDrawable);
    }

    public static long getDefaultAnimationDuration() {
        // Reads the duration that a new ValueAnimator starts with.
        return new ValueAnimator().getDuration();
    }

    public static void setInsetBackground(Dialog dialog) {
        if (dialog.getWindow() == null) {
            return;
        }
        int dimensionPixelOffset = dialog.getContext().getResources().getDimensionPixelOffset(R.dimen.pspdf__alert_dialog_inset);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(0);
        gradientDrawable.setShape(0);
        gradientDrawable.setCornerRadius(0.0f);
        // A transparent rectangle inset on every side by the dialog inset dimension becomes the
        // window background.
        dialog.getWindow().setBackgroundDrawable(new InsetDrawable(gradientDrawable, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset));
    }

    public static void addOneShotGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        // The wrapper removes itself after the first layout pass, so the listener fires once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new OneShotGlobalLayoutListener(view, onGlobalLayoutListener));
    }

    public static FragmentManager getFragmentManager(Context context) {
        Activity activity = getActivity(context);
        if (activity instanceof FragmentActivity) {
            return ((FragmentActivity) activity).getSupportFragmentManager();
        }
        return null;
    }

    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        // Unwraps ContextWrapper layers until an Activity appears; a context that is neither
        // throws.
        while (!(context instanceof Activity)) {
            if (!(context instanceof ContextWrapper)) {
                throw new IllegalStateException("Can't retrieve activity from view context.");
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    public static FragmentManager getFragmentManagerFromView(View view) {
        Activity activity = getActivity(view.getContext());
        if (activity instanceof FragmentActivity) {
            return ((FragmentActivity) activity).getSupportFragmentManager();
        }
        throw new IllegalStateException("Can't retrieve fragment manager from view context.");
    }

    // Dispatches the event to the view in its own coordinate space.
    public static boolean dispatchTouchWithOffset(View view, MotionEvent motionEvent) {
        if (view.getParent() == null) {
            return false;
        }
        // On ACTION_DOWN (0) the parent is told not to intercept, so the rest of the gesture
        // reaches the view.
        if (motionEvent.getActionMasked() == 0) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Undoing the shift afterwards leaves the caller's event as it was. Example: for a view at
        // left 50, an event x of 70 becomes 20 during dispatch.
        float left = -view.getLeft();
        float top = -view.getTop();
        motionEvent.offsetLocation(left, top);
        boolean dispatchTouchEvent = view.dispatchTouchEvent(motionEvent);
        motionEvent.offsetLocation(-left, -top);
        return dispatchTouchEvent;
    }

    public static Activity getActivity(Context context) {
        // Recurses through base contexts and returns null once it reaches a context that is
        // neither an Activity nor a wrapper.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static void tintEditTextBackground(EditText editText, int color) {
        Drawable wrap = DrawableCompat.wrap(editText.getBackground());
        DrawableCompat.setTint(wrap, color);
        ViewCompat.setBackground(editText, wrap);
    }
}
