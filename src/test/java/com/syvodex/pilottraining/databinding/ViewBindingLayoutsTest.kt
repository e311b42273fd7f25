/*
 * Inflates the view-binding screens one by one with the app theme. Each binding's inflate looks up
 * its required views and fails if one is missing, so a non-null view means the layout holds them
 * all.
 */
package com.syvodex.pilottraining.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.syvodex.pilottraining.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The screens that use view binding inflate from their layouts with every view the binding looks up. */
@RunWith(RobolectricTestRunner::class)
class ViewBindingLayoutsTest {
    /**
     * Each call wraps the application context in AppTheme_NoActionBar so themed attributes in the
     * layouts resolve.
     */
    private fun inflater() =
        LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme_NoActionBar))

    @Test
    fun layoutsHoldEveryViewTheBindingsLookUp() {
        // Each entry inflates one binding and returns a view it holds.
        val screens: List<(LayoutInflater) -> View> = listOf(
            { ActivityHowToBinding.inflate(it).getStarted },
            { ActivityOnboardingBinding.inflate(it).pager },
            { ActivityWebviewBinding.inflate(it).webView },
            { ActivityPromotionBinding.inflate(it).buyNow },
            { ActivityDevSettingsBinding.inflate(it).root },
        )
        screens.forEach { assertNotNull(it(inflater())) }
    }
}
