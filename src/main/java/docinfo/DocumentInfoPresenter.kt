/*
 * Builds the document-information groups shown to the user from an InternalPdfDocument and serves
 * them through the presenter contract. There are three groups: editable content metadata, dates
 * and producer data, and page count with file size. loadSectionsAsync defers buildSections into a
 * Single that runs on the I/O scheduler. saveDocument saves only writable documents, on a
 * scheduler obtained from the document. On the main thread it then calls every registered save
 * listener, or shows a short toast when saving fails or the document is read-only.
 */
package docinfo

import android.content.Context
import android.text.format.Formatter
import android.widget.Toast
import androidx.core.os.ConfigurationCompat
import com.pspdfkit.R
import com.pspdfkit.ui.documentinfo.OnDocumentInfoViewSaveListener
import contract.DocumentInfoContract
import app.core.SdkSingletons
import document.InternalPdfDocument
import app.documentinfo.DocumentInfoGroup
import app.documentinfo.DocumentInfoItem
import app.documentinfo.PageBindingItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.annotation.layout.ListenerList
import app.annotation.layout.ThreadManager
import java.io.File
import java.text.DateFormat
import java.util.Objects

/**
 * The Context supplies the localized labels, the locale for dates, file-size formatting and the
 * toasts.
 */
class DocumentInfoPresenter(
    private val context: Context,
    val document: InternalPdfDocument
) : DocumentInfoContract.Presenter {

    /**
     * A plain public field for Java callers; notifyChangesSaved walks this list after each save
     * call completes.
     */
    @JvmField
    val saveListeners = ListenerList<OnDocumentInfoViewSaveListener>()

    /**
     * Reads metadata and the file size on the calling thread, so callers off the UI thread should
     * go through loadSectionsAsync. The last DocumentInfoItem argument is true only for the four
     * content rows. Item ids do not follow display order: the second group shows 7, 8, 5, 6.
     */
    fun buildSections(): List<DocumentInfoGroup> {

        // Content section.
        val contentSectionElements: MutableList<DocumentInfoItem> = ArrayList()
        // Objects.toString with a "" default turns a missing title into an empty string, so no row
        // carries a null value; author, subject, creator and producer use the same pattern.
        contentSectionElements.add(
            DocumentInfoItem(
                1,
                context.getString(R.string.pspdf__document_info_title),
                Objects.toString(document.documentInfo.title, ""),
                true
            )
        )
        contentSectionElements.add(
            DocumentInfoItem(
                2,
                context.getString(R.string.pspdf__document_info_author),
                Objects.toString(document.documentInfo.author, ""),
                true
            )
        )
        contentSectionElements.add(
            DocumentInfoItem(
                3,
                context.getString(R.string.pspdf__document_info_subject),
                Objects.toString(document.documentInfo.subject, ""),
                true
            )
        )
        // The page-binding row sits between subject and keywords and is built from the document's
        // pageBinding rather than its info dictionary.
        contentSectionElements.add(PageBindingItem(context, document.pageBinding))
        val keywordBuilder = StringBuilder()
        // Keywords are joined with ", ", so ["pdf", "report"] becomes "pdf, report". A null or
        // empty list yields "".
        val documentKeywords: List<String>? = document.documentInfo.keywords
        if (documentKeywords != null) {
            for (i in documentKeywords.indices) {
                keywordBuilder.append(documentKeywords[i])
                // The separator goes only between entries, so there is no trailing comma after the
                // last keyword.
                if (i < documentKeywords.size - 1) {
                    keywordBuilder.append(", ")
                }
            }
        }
        contentSectionElements.add(
            DocumentInfoItem(
                4,
                context.getString(R.string.pspdf__document_info_keywords),
                keywordBuilder.toString(),
                true
            )
        )
        // Group id 1 holds the content rows under the outline icon.
        val contentSection = DocumentInfoGroup(
            1  /* contentSectionId */,
            context.getString(R.string.pspdf__document_info_content),
            R.drawable.pspdf__ic_outline,
            contentSectionElements
        )

        // Document changes and information section.
        val changeAndInformationSectionElements: MutableList<DocumentInfoItem> = ArrayList()
        // A null creation date gives an empty row. Otherwise the date is formatted as a long date
        // with a short time in the first locale of the current configuration.
        val creationDate = document.documentInfo.creationDate
        changeAndInformationSectionElements.add(
            DocumentInfoItem(
                7,
                context.getString(R.string.pspdf__document_info_creation_date),
                if (creationDate == null) "" else DateFormat.getDateTimeInstance(
                    DateFormat.LONG,
                    DateFormat.SHORT,
                    ConfigurationCompat.getLocales(context.resources.configuration)[0]
                ).format(creationDate),
                false
            )
        )
        // The modification date follows the same null and format rules as the creation date.
        val modificationDate = document.documentInfo.modificationDate
        changeAndInformationSectionElements.add(
            DocumentInfoItem(
                8,
                context.getString(R.string.pspdf__document_info_mod_date),
                if (modificationDate == null) "" else DateFormat.getDateTimeInstance(
                    DateFormat.LONG,
                    DateFormat.SHORT,
                    ConfigurationCompat.getLocales(context.resources.configuration)[0]
                ).format(modificationDate),
                false
            )
        )
        changeAndInformationSectionElements.add(
            DocumentInfoItem(
                5,
                context.getString(R.string.pspdf__document_info_content_creator),
                Objects.toString(document.documentInfo.creator, ""),
                false
            )
        )
        changeAndInformationSectionElements.add(
            DocumentInfoItem(
                6,
                context.getString(R.string.pspdf__document_info_producer),
                Objects.toString(document.documentInfo.producer, ""),
                false
            )
        )
        val changesAndInformationSection = DocumentInfoGroup(
            2  /* changesAndInformationSectionId */,
            context.getString(R.string.pspdf__document_info_changes),
            R.drawable.pspdf__ic_info,
            changeAndInformationSectionElements
        )

        // Document size section.
        val fileSizeSectionElements: MutableList<DocumentInfoItem> = ArrayList()
        // The page count is printed as a plain decimal string.
        fileSizeSectionElements.add(
            DocumentInfoItem(
                9,
                context.getString(R.string.pspdf__document_info_number_pf_pages),
                Objects.toString(document.pageCount),
                false
            )
        )
        var fileSize: Long
        // Only the first document source is measured, so the document must have at least one
        // source.
        val documentSource = document.documentSources[0]
        // A file source is sized with File.length on the URI path, which gives 0 when no file
        // exists there. Other sources report their size through their data provider.
        if (documentSource.isFileSource) {
            fileSize = File(
                documentSource.fileUri.path
            ).length()
        } else {
            fileSize = documentSource.dataProvider.size
        }
        // Formatter.formatFileSize turns the byte count into a short, localized size string with a
        // unit.
        fileSizeSectionElements.add(
            DocumentInfoItem(
                10,
                context.getString(R.string.pspdf__document_info_file_size),
                Objects.toString(Formatter.formatFileSize(context, fileSize), ""),
                false
            )
        )
        val fileSizeSection = DocumentInfoGroup(
            3  /* fileSizeSectionId */,
            context.getString(R.string.pspdf__size),
            R.drawable.pspdf__ic_size,
            fileSizeSectionElements
        )
        // The groups are returned in a fixed order: content, changes and information, then size.
        val sections: MutableList<DocumentInfoGroup> = ArrayList()
        sections.add(contentSection)
        sections.add(changesAndInformationSection)
        sections.add(fileSizeSection)
        return sections
    }

    /**
     * fromCallable delays buildSections until subscription. subscribeOn moves that work to
     * Schedulers.io(). There is no observeOn, so subscribers receive the list on that background
     * thread.
     */
    override fun loadSectionsAsync(): Single<List<DocumentInfoGroup>> {
        val single = Single.fromCallable { buildSections() }
        SdkSingletons.getThreadManager()
        // Sections are built on the I/O scheduler.
        val scheduler: Scheduler = Schedulers.io()
        return single.subscribeOn(scheduler)
    }

    /**
     * Read-only documents are rejected at once, on the calling thread, and save listeners are not
     * called.
     */
    override fun saveDocument() {
        if (!document.isReadOnly) {
            // saveIfModified returns whether anything was written. The result and any error are
            // observed on the main thread, so listeners and the toast run on the UI thread.
            Single.fromCallable { document.saveIfModified() }
                .subscribeOn(document.getScheduler(5))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { hasSaved: Boolean -> notifyChangesSaved(hasSaved) }
                ) { throwable: Throwable? ->
                    android.util.Log.w(
                        "PSPDFKit.PdfActivity",
                        "Couldn't save document.",
                        throwable
                    )
                    // A failed save is logged with its throwable and reported with the same toast
                    // as the read-only case.
                    Toast.makeText(
                        context,
                        R.string.pspdf__document_could_not_be_saved,
                        Toast.LENGTH_SHORT
                    ).show()
                }
        } else {
            // This path logs without a throwable and shows the toast synchronously.
            android.util.Log.w("PSPDFKit.PdfActivity", "Trying to save readonly document.")
            Toast.makeText(
                context,
                R.string.pspdf__document_could_not_be_saved,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * hasSaved is not read. Each listener gets the document whether or not the save wrote
     * anything.
     */
    fun notifyChangesSaved(hasSaved: Boolean?) {
        if (!saveListeners.listeners.isEmpty()) {
            for (listener in saveListeners) {
                listener.onDocumentInfoChangesSaved(document)
            }
        }
    }
}
