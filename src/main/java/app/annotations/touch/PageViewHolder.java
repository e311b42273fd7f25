package app.annotations.touch;

/** Hands the page view to the link layer, which marks it invalidated when an annotation is tapped. */
public final class PageViewHolder {
    public final PageView pageView;

    public PageViewHolder(PageView pageView) {
        this.pageView = pageView;
    }
}
