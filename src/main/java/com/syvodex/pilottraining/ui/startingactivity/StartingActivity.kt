/*
 * Routes an app launch to its first real screen and then finishes itself, so this activity does
 * not stay on the back stack. Preferences are injected before super.onCreate, and the routing
 * reads them straight after.
 */
package com.syvodex.pilottraining.ui.startingactivity

import android.os.Bundle
import com.syvodex.pilottraining.R
import com.syvodex.pilottraining.data.SyvodexPreferences
import com.syvodex.pilottraining.ui.BaseActivity
import com.syvodex.pilottraining.ui.coursegroups.CourseGroupActivity
import com.syvodex.pilottraining.ui.howto.HowToActivity
import com.syvodex.pilottraining.ui.onboarding.OnBoardingActivity
import com.syvodex.pilottraining.ui.studybuddy.StudyBuddyActivity
import javax.inject.Inject

class StartingActivity : BaseActivity() {
    @Inject
    lateinit var preferences: SyvodexPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        appComponent.inject(this)
        super.onCreate(savedInstanceState)
        packageDetector()
    }

    /**
     * The resource flags fix the path per build. With study_buddy set, onboarded users go to
     * StudyBuddyActivity, remote-pilot builds get HowToActivity, and all others get
     * OnBoardingActivity. Without study_buddy, CourseGroupActivity opens.
     */
    private fun packageDetector() {
        if (resources.getBoolean(R.bool.study_buddy)) {
            if (preferences.hasOnboarded) {
                startActivity(StudyBuddyActivity.buildIntent(this))
            } else {
                if (resources.getBoolean(R.bool.isRemotePilot)) {
                    startActivity(HowToActivity.buildIntent(this))
                    // Marking onboarding done here means the next launch of a remote-pilot build
                    // goes straight to StudyBuddyActivity.
                    preferences.hasOnboarded = true
                } else {
                    startActivity(OnBoardingActivity.buildIntent(this))
                }
            }
        } else startActivity(CourseGroupActivity.buildIntent(this))
        // Runs on every path, after startActivity, so a back press from the new screen leaves the
        // app instead of returning here.
        finish()
    }
}
