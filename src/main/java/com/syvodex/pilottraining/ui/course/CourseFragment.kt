/*
 * Shows one course as a toolbar titled with its short name over tabbed pages, one per course tab
 * the view model exposes. A property-change callback rebuilds the pager adapter only when the view
 * model's course differs from the last one seen. onEnter runs after that callback is registered,
 * so changes it raises are caught. onDestroyView removes the callback and forgets the course, so a
 * recreated view rebuilds its pager on the next change.
 */
package com.syvodex.pilottraining.ui.course

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.model.UserCourse
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.checkride.CheckridePrepFragment
import com.syvodex.pilottraining.ui.faahandbooks.FaaHandbooksFragment
import com.syvodex.pilottraining.ui.maneuver.ManeuverFragment
import com.syvodex.pilottraining.ui.resources.ResourcesFragment
import com.syvodex.pilottraining.ui.reviewquiz.ReviewQuizFragment
import com.syvodex.pilottraining.ui.testprep.TestPrepFragment
import com.syvodex.pilottraining.ui.volume.VolumesFragment
import java.util.Locale

class CourseFragment : BaseFragment() {
    private lateinit var viewModel: CourseViewModel
    /**
     * The course the pager was last built for. When it is null, the next property change that
     * brings a non-null course triggers a rebuild.
     */
    private var course: UserCourse? = null
    private lateinit var courseFeatures: List<CourseViewModel.CourseTab>
    private lateinit var binding: CourseFragmentBinding
    private var host: CourseFragmentHost? = null
    private var propertyCallback: Observable.OnPropertyChangedCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context must implement CourseFragmentHost, otherwise this cast throws
        // ClassCastException.
        host = context as CourseFragmentHost
    }

    override fun onDetach() {
        host = null
        super.onDetach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = getViewModel(CourseViewModel::class)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course, container, false)
        binding.vm = viewModel
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        // This must follow setSupportActionBar, since updateTitle asserts the action bar is
        // non-null.
        updateTitle()
        propertyCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Every property change arrives here, but the pager is rebuilt only when the
                // course differs by equals from the one last built.
                if (viewModel.course != course) {
                    println("debugcourse property change ${viewModel.course?.shortName}")
                    course = viewModel.course
                    courseFeatures = viewModel.courseFeatures
                    val viewPager = binding.coursePager
                    // The tab layout listens for adapter changes on the pager, so it picks up the
                    // adapter assigned next and its page titles.
                    binding.gamesTabLayout.setupWithViewPager(viewPager)
                    viewPager.adapter =
                        CoursePagerAdapter(
                            childFragmentManager,
                            requireContext(),
                            courseFeatures
                        )
                    // The title is refreshed only for the course property. Other properties rebuild the pager
                    // but leave the title.
                    if (propertyId == BR.course) {
                        updateTitle()
                    }
                }
            }
        }.also { viewModel.addOnPropertyChangedCallback(it) }

        viewModel.onEnter()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // The callback is removed before unbind, so a late property change cannot reach an unbound
        // binding.
        propertyCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        propertyCallback = null
        course = null
        binding.unbind()
        super.onDestroyView()
        viewModel.onExit()
    }

    private fun updateTitle() {
        (activity as? AppCompatActivity)?.let {
            val supportActionBar = it.supportActionBar!!
            supportActionBar.title = viewModel.course?.shortName
        }
    }

    interface CourseFragmentHost

    private class CoursePagerAdapter(
        fm: FragmentManager,
        val context: Context,
        val tab: List<CourseViewModel.CourseTab>
    ) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment {
            // Unlisted ids, VIDEO_TRAINING among them, fall through to the volumes page. For
            // example, a tab with an unlisted id and display name Ground School yields a
            // VolumesFragment whose VOLUME_GROUP_TITLE is GROUND SCHOOL.
            return when (tab[position].id) {
                "MANEUVERS" -> ManeuverFragment()
                "REVIEW_QUIZ" -> ReviewQuizFragment()
                "RESOURCES" -> ResourcesFragment()
                "FAA_HANDBOOKS" -> FaaHandbooksFragment()
                "TEST_PREP" -> TestPrepFragment()
                "CHECKRIDE_PREP" -> CheckridePrepFragment()
                else -> {
                    val bundle = Bundle()
                    bundle.putString(
                        "VOLUME_GROUP_TITLE",
                        tab[position].displayName.uppercase(Locale.ROOT)
                    )
                    VolumesFragment().apply {
                        arguments = bundle
                    }
                }
            }
        }

        override fun getCount(): Int {
            return tab.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // VIDEO_TRAINING takes its title from the training_title string instead of the tab's
            // display name. All titles are uppercased with the root locale, so they do not depend
            // on the device language.
            return if (tab[position].id == "VIDEO_TRAINING") {
                context.getString(R.string.training_title).uppercase(Locale.ROOT)
            } else {
                tab[position].displayName.uppercase(Locale.ROOT)
            }
        }
    }
}
