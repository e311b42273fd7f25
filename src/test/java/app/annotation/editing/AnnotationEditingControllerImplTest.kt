/*
 * Tests AnnotationEditingControllerImpl, built from an event dispatcher, an editor host that does
 * nothing, an audio manager that allows everything, a fragment attached to an activity, a document
 * view and a change listener. Selection goes through updateAnnotationEditingMode: the first
 * annotation enters editing mode, a second changes it, and null exits and clears the selection.
 * The dispatcher's mode listeners hear these in that order. Saving reports the selected annotation
 * to the fragment as changed, and a z-index edit reaches the listener as one AnnotationZIndexEdit.
 * Deleting throws on the licence check, while the square stays in the document.
 */
package app.annotation.editing

import adapter.document.AnnotatedPdfs
import androidx.fragment.app.FragmentActivity
import app.annotation.actions.AnnotationAction
import app.annotation.actions.AnnotationActionRecord
import app.annotation.actions.AnnotationChangeListener
import app.annotation.actions.AnnotationZIndexEdit
import app.annotation.layout.ThreadManager
import app.annotation.selection.AnnotationEditorHost
import app.annotation.selection.AnnotationEventDispatcher
import app.undo.Edit
import com.pspdfkit.annotations.NoteAnnotation
import com.pspdfkit.annotations.SoundAnnotation
import com.pspdfkit.annotations.SquareAnnotation
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.audio.AudioModeManager
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController
import com.pspdfkit.ui.special_mode.manager.AnnotationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnnotationEditingControllerImplTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun selectingSavingZOrderAndDeletingGoThroughTheController() {
        val document = AnnotatedPdfs.annotated(folder.root)
        // Page 0 must hold at least one square and one note; first() throws otherwise.
        val annotations = document.annotationProvider.getAnnotations(0)
        val square = annotations.first { it is SquareAnnotation }
        val note = annotations.first { it is NoteAnnotation }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PdfFragment().apply { setDocument(document) }
        activity.supportFragmentManager.beginTransaction().add(fragment, "pdf").commitNow()
        // Holds Any because it collects both action records and the edits from
        // onAnnotationUpdated.
        val records = mutableListOf<Any>()
        val changes = object : AnnotationChangeListener {
            override fun onAnnotationChanged(action: AnnotationActionRecord) {
                records += action
            }

            override fun onAnnotationUpdated(edit: Edit) {
                records += edit
            }
        }
        // canPlay and canRecord are both true, so the record-button check below depends only on
        // the annotation's type.
        val audio = object : AudioModeManager {
            override fun canPlay(annotation: SoundAnnotation) = true
            override fun canRecord(annotation: SoundAnnotation) = true
            override fun enterAudioPlaybackMode(annotation: SoundAnnotation) = Unit
            override fun enterAudioRecordingMode(annotation: SoundAnnotation) = Unit
        }
        val dispatcher = AnnotationEventDispatcher(ThreadManager())
        val modes = mutableListOf<String>()
        // The listener is registered before the controller is built, so the first selection's
        // "enter" is caught.
        dispatcher.addOnAnnotationEditingModeChangeListener(object : AnnotationManager.OnAnnotationEditingModeChangeListener {
            override fun onEnterAnnotationEditingMode(controller: AnnotationEditingController) { modes += "enter" }
            override fun onChangeAnnotationEditingMode(controller: AnnotationEditingController) { modes += "change" }
            override fun onExitAnnotationEditingMode(controller: AnnotationEditingController) { modes += "exit" }
        })
        val controller = AnnotationEditingControllerImpl(dispatcher, AnnotationEditorHost { _, _ -> }, audio, fragment,
            DocumentView(activity, document), changes)

        controller.updateAnnotationEditingMode(square)
        controller.updateAnnotationEditingMode(note)
        controller.updateAnnotationEditingMode(null)
        assertEquals(listOf("enter", "change", "exit"), modes)
        assertNull(controller.currentlySelectedAnnotation)
        // Sound buttons only for sound annotations.
        controller.updateAnnotationEditingMode(square)
        // The square is not a sound annotation, so it gets no record button even though recording
        // is allowed.
        assertFalse(controller.shouldDisplayRecordAudioButton())

        controller.saveCurrentlySelectedAnnotation()
        assertEquals(listOf(square), fragment.changedAnnotations)

        controller.recordAnnotationZIndexEdit(square, 2, 5)
        // Worked: page 0, the square's object number, old 2, new 5. single() also shows that the
        // selection and save calls recorded nothing.
        assertEquals(AnnotationZIndexEdit(0, square.objectNumber, 2, 5), records.single())

        // Removing waits behind the editing licence, which the stand-in doesn't grant; the removal is recorded first.
        assertThrows(InvalidPSPDFKitLicenseException::class.java) { controller.deleteCurrentlySelectedAnnotation() }
        assertEquals(AnnotationAction.REMOVE_ANNOTATION, (records.last() as AnnotationActionRecord).action)
        // The square is still on page 0 after the delete throws.
        assertTrue(document.annotationProvider.getAnnotations(0).contains(square))
    }
}
