/*
 * Shows a three-page onboarding pager whose dot indicators track the selected page, and lets the
 * user leave it through a get-started button. onCreate fills the page layouts and dot list before
 * it attaches the adapter, because the adapter reads those layouts. Tapping get-started stores
 * that onboarding is done, opens StudyBuddyActivity and finishes this screen.
 */
package com.syvodex.pilottraining.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.SyvodexPreferences
import com.syvodex.pilottraining.databinding.ActivityOnboardingBinding
import com.syvodex.pilottraining.ui.BaseActivity
import com.syvodex.pilottraining.ui.studybuddy.StudyBuddyActivity
import javax.inject.Inject

class OnBoardingActivity : BaseActivity() {
    companion object {
        fun buildIntent(context: Context): Intent {
            return Intent(context, OnBoardingActivity::class.java)
        }
    }


    private lateinit var binding: ActivityOnboardingBinding
    /**
     * Page layout ids in display order; the adapter reads this with !!, so it must be set before
     * the pager asks for a count.
     */
    private var layouts: IntArray? = null
    /**
     * Indicator views whose list index matches the page position; it stays empty until onCreate
     * fills it.
     */
    private var dots: List<ImageView> = emptyList()
    private var myViewPagerAdapter: MyViewPagerAdapter? = null
    @Inject lateinit var preferences: SyvodexPreferences

    //  viewpager change listener
    private var viewPagerPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        // Highlights only the dot at the new position, e.g. position 1 gives indicator2 the
        // selected drawable and resets the other two to default.
        override fun onPageSelected(position: Int) {
            dots.forEachIndexed { index, dot ->
                dot.setBackgroundResource(
                    if (index == position) R.drawable.tab_indicator_selected
                    else R.drawable.tab_indicator_default
                )
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so preferences is populated before the base class
        // and the rest of onCreate run.
        appComponent.inject(this)
        super.onCreate(savedInstanceState)

        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This order sets the page order and must line up with the three dots below.
        layouts = intArrayOf(
            R.layout.fragment_onboarding_1,
            R.layout.fragment_onboarding_2,
            R.layout.fragment_onboarding_3
        )
        dots = mutableListOf(binding.indicator1, binding.indicator2, binding.indicator3)

        myViewPagerAdapter = MyViewPagerAdapter()
        binding.pager.adapter = myViewPagerAdapter
        binding.pager.addOnPageChangeListener(viewPagerPageChangeListener)

        binding.getStartedButton.setOnClickListener {
            // The flag is written before navigating, and finish removes this screen so Back does
            // not return to it.
            preferences.hasOnboarded = true
            startActivity(StudyBuddyActivity.buildIntent(this))
            finish()
        }
    }

    //  view pager adapter
    inner class MyViewPagerAdapter : PagerAdapter() {
        /**
         * Taken from the enclosing activity, which is possible because this is an inner class; it
         * is fetched once when the adapter is constructed.
         */
        private var layoutInflater: LayoutInflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflates without attaching and then adds the view by hand; the returned view is the
            // page key that isViewFromObject compares against.
            val view = layoutInflater.inflate(layouts!![position], container, false)
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            return layouts!!.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        /**
         * The third argument is the object returned by instantiateItem, which is always the page
         * view, so the cast holds.
         */
        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            container.removeView(view as View)
        }
    }
}
