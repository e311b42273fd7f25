/*
 * Decides which viewer menu options exist and how they behave. a() builds the option list from the
 * activity configuration and licensed features; b(Int) enables each option against the currently
 * assigned document; a(Int) reports whether an option matches currentMode. Only b(Int) reads
 * document, so its answers change once a document is set, and the caller must keep currentMode in
 * step with the viewer.
 */
package actionbar

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.core.SdkSingletons
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.configuration.sharing.ShareFeatures
import com.pspdfkit.document.DocumentPermissions
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.printing.DocumentPrintManager
import com.pspdfkit.internal.jni.NativeLicenseFeatures
import com.pspdfkit.internal.ui.menu.a_2
import com.pspdfkit.ui.PdfActivity
import com.pspdfkit.ui.PdfReaderView
import com.pspdfkit.ui.special_mode.controller.AnnotationTool

class ViewerMenuProvider(context: AppCompatActivity, val configuration: PdfActivityConfiguration) : a_2 {

    val context: Context = context
    val menuState = ActionBarIcons(context)
    /**
     * Null until a document is assigned, and while null b(Int) returns false for every option.
     */
    var document : PdfDocument? = null
    // Numeric code of the active view mode, matched against the menu options in a(Int).
    var currentMode = 1

    /**
     * Adds option ids in a fixed order, each at most once: edit annotations, edit content,
     * signature, outline, reader view, search, settings, share, thumbnail grid, document info. The
     * list is empty when nothing is enabled.
     */
    override fun a(): ArrayList<Int> {
        val ret = ArrayList<Int>()

        val features = SdkSingletons.getRenderCache()!!
        val lockedFeatures = SdkSingletons.getRenderCache()!!
        // Annotation editing needs both the licensed feature and the configuration flag, and the
        // licence check runs while holding the cache object's monitor.
        val license = synchronized(lockedFeatures) { lockedFeatures.hasLicenseFeature(NativeLicenseFeatures.ANNOTATION_EDITING) && configuration.configuration.isAnnotationEditingEnabled }
        val showAnnotations = license

        if (showAnnotations) {
            ret.add(PdfActivity.MENU_OPTION_EDIT_ANNOTATIONS)
        }

        if (SdkSingletons.getRenderCache()!!.isLorlaTiaEnabled(configuration.configuration)) {
            ret.add(PdfActivity.MENU_OPTION_EDIT_CONTENT)
        }

        if (features.isAnnotationToolEnabled(configuration.configuration, AnnotationTool.SIGNATURE)) {
            // Signature appears only when its tool is enabled and either the signature feature is
            // on or the button is forced into the main toolbar.
            if (features.isSignatureFeatureEnabled() || configuration.isSignatureButtonPositionForcedInMainToolbar()) {
                ret.add(PdfActivity.MENU_OPTION_SIGNATURE)
            }
        }

        // One outline entry covers outline, annotation list and bookmark list, so any of the three
        // adds it.
        if (configuration.isOutlineEnabled || configuration.isAnnotationListEnabled || configuration.isBookmarkListEnabled) {
            ret.add(PdfActivity.MENU_OPTION_OUTLINE)
        }

        if (configuration.isReaderViewEnabled && PdfReaderView.doesDeviceSupportReaderView(context)) {
            ret.add(PdfActivity.MENU_OPTION_READER_VIEW)
        }

        if (configuration.isSearchEnabled) {
            ret.add(PdfActivity.MENU_OPTION_SEARCH)
        }

        if (configuration.isSettingsItemEnabled) {
            ret.add(PdfActivity.MENU_OPTION_SETTINGS)
        }

        val shareFeatures = configuration.configuration.enabledShareFeatures.contains(ShareFeatures.DOCUMENT_SHARING)

        // Share is added if document sharing is enabled or printing is available, so printing
        // alone with no share features still adds it.
        if (shareFeatures || DocumentPrintManager.get().isPrintingAvailable(configuration)) {
            ret.add(PdfActivity.MENU_OPTION_SHARE)
        }

        if (configuration.isThumbnailGridEnabled) {
            ret.add(PdfActivity.MENU_OPTION_THUMBNAIL_GRID)
        }

        if (configuration.isDocumentInfoViewEnabled && configuration.isDocumentInfoViewSeparated) {
            ret.add(PdfActivity.MENU_OPTION_DOCUMENT_INFO)
        }

        return ret
    }

    /**
     * Copies document into a local value so the null checks and the later calls all see the same
     * document, even if the field changes meanwhile.
     */
    override fun b(itemId: Int): Boolean {
        val document = document
        if (itemId == PdfActivity.MENU_OPTION_EDIT_ANNOTATIONS || itemId == PdfActivity.MENU_OPTION_SIGNATURE) {
            return document != null && document.hasPermission(DocumentPermissions.ANNOTATIONS_AND_FORMS)
        } else if (itemId == PdfActivity.MENU_OPTION_OUTLINE) {
            // If outline is enabled but the document has no outline, the item stays enabled only
            // when the annotation or bookmark list is enabled.
            return document != null && ((configuration.isOutlineEnabled && document.hasOutline()) || configuration.isAnnotationListEnabled || configuration.isBookmarkListEnabled)
        } else if (itemId == PdfActivity.MENU_OPTION_SHARE) {
            val showShare = configuration.configuration.enabledShareFeatures.contains(ShareFeatures.DOCUMENT_SHARING)
            // Uses isPrintingEnabled for the actual document, whereas a() only checks
            // isPrintingAvailable for the configuration.
            val canPrint = document != null && DocumentPrintManager.get().isPrintingEnabled(configuration, document!!)
            return document != null && (canPrint || showShare)
        } else if (itemId == PdfActivity.MENU_OPTION_EDIT_CONTENT) {
            return document != null && document.isWritableAndCanSave
        } else {
            return document != null
        }
    }

    /**
     * Mode codes map as 2 thumbnail grid, 3 outline, 4 search, 5 both edit annotations and
     * signature, 6 reader view, 7 edit content. Any other mode, including the initial 1, matches
     * nothing.
     */
    override fun a(itemId: Int): Boolean {
        return (itemId == PdfActivity.MENU_OPTION_THUMBNAIL_GRID && currentMode == 2) ||
                (itemId == PdfActivity.MENU_OPTION_OUTLINE && currentMode == 3) ||
                (itemId == PdfActivity.MENU_OPTION_SEARCH && currentMode == 4) ||
                (itemId == PdfActivity.MENU_OPTION_EDIT_ANNOTATIONS && currentMode == 5) ||
                (itemId == PdfActivity.MENU_OPTION_SIGNATURE && currentMode == 5) ||
                (itemId == PdfActivity.MENU_OPTION_READER_VIEW && currentMode == 6) ||
                (itemId == PdfActivity.MENU_OPTION_EDIT_CONTENT && currentMode == 7)
    }
}
