/*
 * Tests RedactionConfig and AnnotationAddedConsumer. A RedactionController is created only when
 * both flags are on. A redaction that belongs to no document is dropped when added, and adding a
 * non-redaction annotation fails with a cast error.
 */
package app.documents

import adapter.document.AnnotationPropertyMap
import com.pspdfkit.annotations.InkAnnotation
import com.pspdfkit.annotations.RedactionAnnotation
import com.pspdfkit.internal.ui.y_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RedactionConfigTest {
    @Test
    fun aControllerExistsOnlyWithRedactionAndAnnotationEditingAndKeepsOnlyRedactionsInADocument() {
        // Each flag alone gives null. Both are required.
        assertNull(RedactionConfig(redactionEnabled = true, annotationEnabled = false).createController(y_2()))
        assertNull(RedactionConfig(redactionEnabled = false, annotationEnabled = true).createController(y_2()))
        val controller = RedactionConfig(redactionEnabled = true, annotationEnabled = true).createController(y_2())!!

        // A redaction drawn but not (or no longer) in a document is dropped on refresh.
        AnnotationAddedConsumer(controller).accept(RedactionAnnotation(AnnotationPropertyMap(), true))
        // The annotation was made from an empty property map and is in no document, so the
        // controller keeps nothing.
        assertEquals(0, controller.annotations.size)
    }

    @Test(expected = ClassCastException::class)
    fun onlyRedactionAnnotationsMayBeAdded() {
        // An ink annotation cannot be cast to a redaction, and the consumer does not catch the
        // failure.
        AnnotationAddedConsumer(RedactionController(y_2())).accept(InkAnnotation(0))
    }
}
