package com.pspdfkit.ui.settings

import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import com.pspdfkit.configuration.theming.ThemeMode
import java.io.Serializable
import java.util.EnumSet

/**
 * This class contains the list of settings that the user can and has currently changed.
 *
 * @see SettingsMenuItemType
 */
open class SettingsOptions(
    scrollDirection: PageScrollDirection, scrollMode: PageScrollMode,
    layoutMode: PageLayoutMode, themeMode: ThemeMode, screenTimeoutMillis: Long,
    val visibleItems: EnumSet<SettingsMenuItemType>
) : Serializable {
    /**
     * The current scroll direction.
     *
     * @see PdfActivityConfiguration
     */
    var scrollDirection: PageScrollDirection

    /**
     * The current layout mode.
     *
     * @see PdfActivityConfiguration
     */
    var layoutMode: PageLayoutMode

    /**
     * The current scroll mode.
     *
     * @see PdfActivityConfiguration
     */
    var scrollMode: PageScrollMode

    /**
     * The current theme mode.
     *
     * @see PdfActivityConfiguration
     */
    var themeMode: ThemeMode

    /**
     * The current screen timeout setting in milliseconds.
     *
     * @see PdfActivityConfiguration
     */
    var screenTimeoutMillis: Long

    /**
     * The mutable properties have no initializers, so they must be assigned here. Constructor
     * order (direction, scroll mode, layout mode) differs from declaration order.
     */
    init {
        this.scrollDirection = scrollDirection
        this.layoutMode = layoutMode
        this.scrollMode = scrollMode
        this.themeMode = themeMode
        this.screenTimeoutMillis = screenTimeoutMillis
    }

    /**
     * Creates a copy of the current [SettingsOptions].
     *
     * @return Returns a copy of the [SettingsOptions].
     */
    fun copy(): SettingsOptions {
        // visibleItems is cloned so changing the copy's item set leaves this instance's set
        // unchanged. The other fields are reassignable properties, so later changes to either
        // object stay separate.
        return SettingsOptions(
            scrollDirection,
            scrollMode,
            layoutMode,
            themeMode,
            screenTimeoutMillis,
            visibleItems.clone()
        )
    }

    companion object {
        /**
         * Creates [SettingsOptions] from an [PdfActivityConfiguration].
         * A new instance of [SettingsOptions] is returned always.
         *
         * @param config config to build [SettingsOptions] from.
         * @param screenTimeout screen timeout in milliseconds.
         * @return A new [SettingsOptions] instance.
         */
        fun fromConfiguration(config: PdfActivityConfiguration, screenTimeout: Long): SettingsOptions {
            // The arguments follow constructor order, not property order. The screen timeout comes
            // from the caller; everything else is read from the configuration.
            return SettingsOptions(
                config.configuration.scrollDirection,
                config.configuration.scrollMode,
                config.configuration.layoutMode,
                config.configuration.themeMode,
                screenTimeout,
                config.settingsMenuItemShown
            )
        }
    }
}
