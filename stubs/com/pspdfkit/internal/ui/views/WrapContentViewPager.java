// Stand-in for the PDF SDK's com.pspdfkit.internal.ui.views.WrapContentViewPager: a ViewPager
// that the tree asks to measure itself again when the page changes.
package com.pspdfkit.internal.ui.views;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager {
    public WrapContentViewPager(Context context) {
        super(context);
    }
}
