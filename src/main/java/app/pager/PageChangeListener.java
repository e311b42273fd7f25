/*
 * Calls requestLayout on the held pager each time a page becomes selected, so the pager is
 * measured and laid out again for that page. Scroll state and scroll offset callbacks do nothing.
 */
package app.pager;

import androidx.viewpager.widget.ViewPager;

import com.pspdfkit.internal.ui.views.WrapContentViewPager;

public final class PageChangeListener
implements ViewPager.OnPageChangeListener {
    public final WrapContentViewPager pager;

    public PageChangeListener(WrapContentViewPager wrapContentViewPager) {
        this.pager = wrapContentViewPager;
    }

    @Override
    public final void onPageScrollStateChanged(int n) {
    }

    @Override
    public final void onPageScrolled(int n, float f, int n2) {
    }

    @Override
    public final void onPageSelected(int n) {
        this.pager.requestLayout();
    }
}
