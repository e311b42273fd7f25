/*
 * Checks that SettingsOptions takes its values from a PdfActivityConfiguration plus a screen
 * timeout. It also checks that copy() gives an independent object whose item set and theme can
 * change without touching the original, and which back icon the settings dialog style uses.
 */
package com.pspdfkit.ui.settings

import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import com.pspdfkit.configuration.theming.ThemeMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.EnumSet

@RunWith(RobolectricTestRunner::class)
class SettingsOptionsTest {
    @Test
    fun optionsComeFromTheConfigurationAndCopiesChangeApart() {
        val configuration = PdfActivityConfiguration.Builder(ApplicationProvider.getApplicationContext())
            .scrollDirection(PageScrollDirection.VERTICAL).layoutMode(PageLayoutMode.DOUBLE).themeMode(ThemeMode.NIGHT)
            .setSettingsMenuItems(EnumSet.of(SettingsMenuItemType.THEME, SettingsMenuItemType.SCROLL_DIRECTION)).build()

        // The timeout goes in as 30 000 and comes back as a Long in milliseconds.
        val options = SettingsOptions.fromConfiguration(configuration, 30_000)
        assertEquals(PageScrollDirection.VERTICAL, options.scrollDirection)
        // The builder sets no scroll mode, so PER_PAGE is what the configuration reports by
        // default.
        assertEquals(PageScrollMode.PER_PAGE, options.scrollMode)
        assertEquals(PageLayoutMode.DOUBLE, options.layoutMode)
        assertEquals(ThemeMode.NIGHT, options.themeMode)
        assertEquals(30_000L, options.screenTimeoutMillis)

        // The copy has its own visibleItems set, so removing THEME from it leaves the original's
        // two items.
        val copy = options.copy()
        copy.visibleItems.remove(SettingsMenuItemType.THEME)
        copy.themeMode = ThemeMode.DEFAULT
        assertEquals(EnumSet.of(SettingsMenuItemType.THEME, SettingsMenuItemType.SCROLL_DIRECTION), options.visibleItems)
        assertEquals(ThemeMode.NIGHT, options.themeMode)

        // The settings dialog closes with the close icon where others go back.
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertEquals(com.pspdfkit.R.drawable.pspdf__ic_close, SettingsDialogStyle(context).getBackButtonIcon())
    }
}
