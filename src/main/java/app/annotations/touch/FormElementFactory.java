package app.annotations.touch;

import android.view.MotionEvent;

import gesture.GestureAdapter;

/** Gives the page editor the taps that land on the annotations it edits. */
public final class FormElementFactory extends GestureAdapter {
    public final PageView pageView;

    public FormElementFactory(PageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public boolean acceptsTap(MotionEvent e) {
        return pageView.parentView.getPageEditor().handleTouch(e);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }
}
