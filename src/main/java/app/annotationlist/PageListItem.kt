/*
 * Section header row that names one page in the outline list.
 */
package app.annotationlist

import android.content.Context
import app.annotation.layout.ResourceUtils
import app.core.SdkSingletons
import com.pspdfkit.R

/**
 * Page header item used as a section divider in the annotation list.
 */
internal class PageListItem(override val pageIndex: Int) : OutlineListItem(false) {

    /**
     * The ID equals the page index, so each page's header keeps its ID across reloads.
     */
    override val stableId: Long = pageIndex.toLong()

    /**
     * The zero-based index is shown plus one, so index 0 reads as page 1.
     */
    override fun getTitle(context: Context): String = SdkSingletons.getLocalizationListener()
        .getLocalizedString(
            context,
            R.string.pspdf__annotation_list_page,
            ResourceUtils.getLocale(context),
            null,
            pageIndex + 1
        )

}
