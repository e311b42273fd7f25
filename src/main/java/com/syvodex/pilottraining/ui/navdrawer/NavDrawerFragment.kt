/*
 * Builds the navigation drawer from a data-bound layout and turns the view model's navigation
 * events into closing the drawer, showing dialogs or starting activities. It also fills a
 * container with one bound row per course. onCreateView must run before the other callbacks: it
 * creates the view model and binding, subscribes to navigation events, and registers a property
 * callback that rebuilds the course rows whenever userCourseGroup changes. Each row sends its
 * clicks to the view model, which the rows receive as a NavDrawerCourseClickListener.
 * onDestroyView removes that callback and unbinds the layout. Saved state and resume calls are
 * passed on to the view model.
 */
package com.syvodex.pilottraining.ui.navdrawer

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.drawerlayout.widget.DrawerLayout
import com.syvodex.pilottraining.CourseItemBinding
import com.syvodex.pilottraining.BR
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.ui.BaseFragment
import com.syvodex.pilottraining.ui.NavigationEvent
import com.syvodex.pilottraining.ui.account.AccountFragment
import com.syvodex.pilottraining.ui.account.AccountViewModel
import com.syvodex.pilottraining.ui.course.CourseActivity
import com.syvodex.pilottraining.ui.devsettings.DevSettingsActivity
import com.syvodex.pilottraining.ui.navdrawer.NavDrawerViewModel.Navigation
import com.syvodex.pilottraining.ui.onboarding.OnBoardingActivity
import com.syvodex.pilottraining.ui.purchases.RestorePurchaseFragment
import com.syvodex.pilottraining.ui.userguide.UserGuideActivity

class NavDrawerFragment : BaseFragment() {

    /**
     * These tags are passed to show() for the dialogs. The sign-in and account-creation dialogs
     * share ACCOUNT_TAG, so both are registered under one name.
     */
    companion object {
        private const val ACCOUNT_TAG = "ACCOUNT_TAG"
        private const val RESTORE_TAG = "RESTORE_TAG"
    }

    /**
     * Both lateinit fields are assigned only in onCreateView. Reading either one before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: NavDrawerViewModel
    private lateinit var binding: NavDrawerFragmentBinding
    /**
     * Keeps a reference to the registered callback so onDestroyView can remove exactly that
     * instance.
     */
    private var coursesCallback: Observable.OnPropertyChangedCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = getViewModel(NavDrawerViewModel::class)
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself. Attaching it here as well would give the view two parents.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_nav_drawer,
            container,
            false
        )
        // Gives the layout's binding expressions the view model to read from and call into.
        binding.vm = viewModel

        // Navigation
        viewModel.navigationEvent.observe(this,
            object : NavigationEvent.NavigationObserver<Navigation> {
                // Picks the branch by the event's subtype; an event that matches none of the
                // checks does nothing. Most branches first close the drawer at its START edge so
                // it does not stay open over the new screen or dialog.
                override fun onNavigationEvent(event: Navigation) {
                    if (event is Navigation.ToSignIn) {
                        // The drawer is closed only while the fragment is attached to an activity.
                        // The dialog below is shown in either case.
                        activity?.let {
                            it.findViewById<DrawerLayout>(R.id.drawer_layout)
                                .closeDrawer(GravityCompat.START)
                        }
                        // Opens the account dialog in sign-in mode. The account-creation branch
                        // below differs only in the mode it passes.
                        AccountFragment.newInstance(AccountViewModel.Navigation.TO_SIGN_IN)
                            .show(fragmentManager!!, ACCOUNT_TAG)
                    } else if (event is Navigation.ToAccountCreation) {
                        activity?.let {
                            it.findViewById<DrawerLayout>(R.id.drawer_layout)
                                .closeDrawer(GravityCompat.START)
                        }
                        AccountFragment.newInstance(AccountViewModel.Navigation.TO_ACCOUNT_CREATION)
                            .show(fragmentManager!!, ACCOUNT_TAG)
                    } else if (event is Navigation.ToShareProgress) {
                        activity?.let {
                            it.findViewById<DrawerLayout>(R.id.drawer_layout)
                                .closeDrawer(GravityCompat.START)
                            // Builds a web page address by placing the event's course id into a
                            // path segment. It is then opened with ACTION_VIEW in whatever app
                            // handles such links.
                            val url = "https://courses.pilotacademy.example/training/portal/course/" +
                                    "${event.courseId}/sharing"
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        }

                    } else if (event is Navigation.ToCourse) {
                        context?.let {
                            // Passes the course id and every content flag from the event straight
                            // through to the course screen's intent builder.
                            startActivity(CourseActivity.buildIntent(
                                it,
                                event.courseId,
                                isCourse = event.isCourse,
                                hasQuiz = event.hasQuiz,
                                hasManeuver = event.hasManeuver,
                                hasHandbooks = event.hasHandbooks,
                                hasVideos = event.hasVideos,
                                hasResources = event.hasResources,
                                hasCheckride = event.hasCheckride,
                                hasBonusFootage = event.hasBonusFootage,
                                hasDigitalManual = event.hasDigitalManual
                            ).apply {
                                // With FLAG_ACTIVITY_CLEAR_TOP, if the target activity is already
                                // in the task, the activities above it are cleared instead of a
                                // second copy being stacked on top. The other activity launches
                                // below use the same flag.
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            })
                        }
                    } else if (event is Navigation.ToUserGuide) {
                        activity?.let {
                            it.findViewById<DrawerLayout>(R.id.drawer_layout)
                                .closeDrawer(GravityCompat.START)
                        }
                        context?.let {
                            // Forwards the event's group name, guide and title to the user guide
                            // screen in that order.
                            startActivity(UserGuideActivity.buildIntent(
                                it,
                                event.userCourseGroupName,
                                event.helpGuide,
                                event.title
                            ).apply {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            })
                        }
                    } else if (event is Navigation.ToCustomerService) {
                        activity?.let {
                            it.findViewById<DrawerLayout>(R.id.drawer_layout)
                                .closeDrawer(GravityCompat.START)
                            val platform = "Android"
                            // This mailto-only SENDTO intent is used further down as the selector.
                            // It limits which apps can resolve the send intent to those that
                            // handle mailto, while the send intent still carries the extras.
                            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                                data = Uri.parse("mailto:")
                            }
                            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                                type = "text/plain"
                                // The recipient and subject are put both in the mailto URI and in
                                // the extras, so a receiving app finds them whichever of the two
                                // it reads.
                                data = Uri.parse("mailto:" +
                                        "${getString(R.string.syvodex_support_address)}" +
                                        "?subject=${getString(R.string.syvodex_app_info,
                                            "6.9.1.3892")} $platform")
                                putExtra(Intent.EXTRA_EMAIL,
                                    arrayOf(getString(R.string.syvodex_support_address))
                                )
                                putExtra(Intent.EXTRA_SUBJECT,
                                    "${getString(R.string.syvodex_app_info,
                                        "6.9.1.3892")} $platform")
                                // Adds a blind-copy recipient taken from a string resource.
                                putExtra(Intent.EXTRA_BCC,
                                    arrayOf(getString(R.string.syvodex_bcc_address))
                                )
                                selector = emailIntent
                            }

                            try {
                                // createChooser lets the user pick the mail app. If no app can
                                // take the intent, ActivityNotFoundException is caught and a long
                                // toast is shown instead of crashing.
                                it.startActivity(Intent.createChooser(sendIntent, "Send email..."))
                            } catch (ex: ActivityNotFoundException) {
                                Toast.makeText(it, R.string.no_email_app, Toast.LENGTH_LONG).show()
                            }
                        }
                    } else if (event is Navigation.ToGetStarted) {
                        context?.let {
                            startActivity(OnBoardingActivity.buildIntent(it).apply {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            })
                        }
                    } else if (event is Navigation.ToInfoPage) {
                        activity?.let {
                            it.findViewById<DrawerLayout>(R.id.drawer_layout)
                                .closeDrawer(GravityCompat.START)
                        }
                        context?.let {
                            // Opens the same user guide screen as ToUserGuide, but with fixed
                            // literal arguments instead of values from the event.
                            startActivity(UserGuideActivity.buildIntent(
                                it,
                                     "",
                                    "",
                                    ""
                            ).apply {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            })
                        }
                    } else if (event is Navigation.ToDevSettings) {
                        activity?.let {
                            it.findViewById<DrawerLayout>(R.id.drawer_layout)
                                .closeDrawer(GravityCompat.START)
                        }
                        context?.let {
                            startActivity(DevSettingsActivity.buildIntent(
                                    it
                            ).apply {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            })
                        }
                    } else if (event is Navigation.ToRestorePurchases) {
                        activity?.let {
                            it.findViewById<DrawerLayout>(R.id.drawer_layout)
                                .closeDrawer(GravityCompat.START)
                        }
                        // Shows the restore-purchases dialog after the drawer has been closed.
                        RestorePurchaseFragment.newInstance().show(fragmentManager!!, RESTORE_TAG)
                    }
                }
            })

        // User course group
        binding.courseContainer.let { view ->
            setUserCourseGroup(view, viewModel.navDrawerCourses)
        }

        // Rebuild the course list when the courses property changes
        viewModel.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            // Called for every property change the view model reports. Only userCourseGroup
            // rebuilds the rows, and the rebuild reads navDrawerCourses rather than the changed
            // property itself.
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (propertyId == BR.userCourseGroup) {
                    binding.courseContainer.let { view ->
                        setUserCourseGroup(view, viewModel.navDrawerCourses)
                    }
                }
            }
        }.also { coursesCallback = it })

        // The root is returned unattached, as inflated above.
        return binding.root
    }

    /**
     * The saved state may be requested before onCreateView has assigned the view model. The
     * isInitialized check skips the save in that case instead of throwing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::viewModel.isInitialized) viewModel.saveState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Passes the resume on to the view model. This relies on onCreateView having already
        // assigned it.
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // The callback is removed before unbinding so that a later userCourseGroup change cannot
        // rebuild rows into this destroyed view's binding.
        coursesCallback?.let { viewModel.removeOnPropertyChangedCallback(it) }
        coursesCallback = null
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * The item layout's listener receives the view model as this type, so row clicks reach the
     * view model with the clicked course.
     */
    interface NavDrawerCourseClickListener {
        fun onNavDrawerCourseClicked(navDrawerCourse: NavDrawerCourse)
    }

    /**
     * Replaces the container's contents with one row per course, in list order. For example, three
     * courses give three rows, and a later call with two courses leaves exactly two. An empty list
     * leaves the container empty.
     */
    private fun setUserCourseGroup(view: LinearLayout, navDrawerCourses: List<NavDrawerCourse>) {
        val inflater = LayoutInflater.from(view.context)
        // Clearing first is what makes a rebuild replace the rows instead of adding to them.
        view.removeAllViewsInLayout()

        for (navDrawerCourse in navDrawerCourses) {
            // The container is passed so the row gets that parent's layout params, and it is
            // attached explicitly by addView below.
            val courseBinding = DataBindingUtil.inflate<CourseItemBinding>(
                    inflater,
                    R.layout.item_course,
                    view,
                    false)
            courseBinding.model = navDrawerCourse
            // The cast assumes the view model implements NavDrawerCourseClickListener. A view
            // model that does not would make this line throw ClassCastException.
            courseBinding.listener = viewModel as NavDrawerCourseClickListener
            view.addView(courseBinding.root)
        }
    }
}
