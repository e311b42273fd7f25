/*
 * Given a success Uri, adds a RedactionFragment by tag with no container view, carrying the
 * controller's document and that Uri as its target.
 */
package app.documents

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.rxjava3.functions.Consumer

class StartRedactionConsumer(
    private val annotationRedactionController: RedactionController,
) : Consumer<Uri> {

    override fun accept(successUri: Uri) {
        val activity: AppCompatActivity = annotationRedactionController.activity
        val document = annotationRedactionController.document
        // Only one redaction processor fragment may be attached at a time.
        if (activity.supportFragmentManager.findFragmentByTag("RedactionProcessorFragment") == null) {
            val fragment = RedactionFragment()
            fragment.document = document
            fragment.targetUri = successUri
            // commit() only schedules the transaction, so the tag lookup above may not find this
            // fragment until it runs.
            activity.supportFragmentManager.beginTransaction().add(fragment, "RedactionProcessorFragment").commit()
        }
    }
}
