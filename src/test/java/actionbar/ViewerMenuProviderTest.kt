package actionbar

import adapter.document.AnnotatedPdfs
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.ui.PdfActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ViewerMenuProviderTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun menuListsConfiguredOptionsEnablesThemForTheDocumentAndMarksTheActiveMode() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val configuration = PdfActivityConfiguration.Builder(activity).disableSearch().showThumbnailGrid().build()
        val menu = ViewerMenuProvider(activity, configuration)

        // The licence grants no editing or signing, so those options stay off the menu; search is configured off.
        assertEquals(listOf(PdfActivity.MENU_OPTION_OUTLINE, PdfActivity.MENU_OPTION_SETTINGS, PdfActivity.MENU_OPTION_SHARE,
            PdfActivity.MENU_OPTION_THUMBNAIL_GRID), menu.a())
        assertNotNull(menu.menuState.gridIconActivated)

        // Without a document every option is disabled.
        assertFalse(menu.b(PdfActivity.MENU_OPTION_THUMBNAIL_GRID))
        AnnotatedPdfs.annotated(folder.root)
        menu.document = PdfDocumentLoader.openDocument(activity, Uri.fromFile(File(folder.root, "annotated.pdf")))
        assertTrue(menu.b(PdfActivity.MENU_OPTION_THUMBNAIL_GRID))
        // No outline in the file, but the annotation list keeps the outline option enabled.
        assertTrue(menu.b(PdfActivity.MENU_OPTION_OUTLINE))
        // Its file can be written, so content editing could save.
        assertTrue(menu.b(PdfActivity.MENU_OPTION_EDIT_CONTENT))

        menu.currentMode = 2
        assertTrue(menu.a(PdfActivity.MENU_OPTION_THUMBNAIL_GRID))
        assertFalse(menu.a(PdfActivity.MENU_OPTION_OUTLINE))
    }
}
