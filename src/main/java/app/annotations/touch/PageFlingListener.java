package app.annotations.touch;

import android.view.MotionEvent;

import gesture.GestureAdapter;

/**
 * Queues a content refresh when a touch lands on the page, so the tiles catch up with a viewport
 * that a scroll or fling has moved. The queue is debounced, so a burst of touches refreshes once.
 */
public final class PageFlingListener extends GestureAdapter {
    public final PageView pageView;

    public PageFlingListener(PageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onDown(MotionEvent e) {
        pageView.renderQueue.events.onNext(PageView.DEFAULT_INDEX);
    }
}
