package app.annotations.touch;

/** Hands the page view to the link layer, which records on it whether a long press went unhandled. */
public final class PageTouchHandler {
    public final PageView pageView;

    public PageTouchHandler(PageView pageView) {
        this.pageView = pageView;
    }
}
