package contract

import app.documentinfo.DocumentInfoGroup
import io.reactivex.rxjava3.core.Single

/**
 * What the document info view asks of its presenter: the info sections, and saving the edits.
 */
interface DocumentInfoContract {
    interface Presenter {
        fun loadSectionsAsync(): Single<List<DocumentInfoGroup>>

        fun saveDocument()
    }
}
