/*
 * Keeps a stamp in two forms, a StampAnnotation and the URI of a shared image file, and converts
 * between them as needed. A source built from a URI decodes that image into a stamp annotation
 * when it is first resolved and caches it; a source built from an annotation writes its bitmap to
 * a shareable file on the I/O scheduler and places that file's URI on a clip. Each URI this class
 * creates or receives is remembered, so later shares reuse the same file, and clearShareState
 * cancels any pending preparation and deletes it.
 */
package app.stamp2

import android.content.ClipData
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.annotation.layout.ClipShareUtils
import app.annotation.layout.DisposableUtils
import app.annotation.layout.ThreadManager
import app.core.SdkSingletons
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.StampAnnotation
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.document.sharing.DocumentSharingProvider
import com.pspdfkit.document.sharing.DocumentSharingProviderProcessor
import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.FileNotFoundException
import java.util.Objects

class ImageStampSource : StampSource {

    /** Uri of the shared image file of this source. */
    private var imageUri: Uri? = null
    /**
     * Pending background preparation of the share file; disposed before each new share and on
     * clearShareState so a late result cannot overwrite a newer state.
     */
    private var subscription: Disposable? = null

    constructor(annotation: StampAnnotation) {
        setAnnotation(annotation)
    }

    constructor(imageUri: Uri) {
        this.imageUri = imageUri
    }

    /**
     * Returns the cached annotation if there is one; otherwise decodes the bitmap at imageUri and
     * caches the resulting stamp. It returns null when there is no URI, no app context, the stream
     * cannot be opened or decoded, or the file is missing.
     */
    override fun resolveAnnotation(): Annotation? {
        annotation?.let { return it }

        if(imageUri != null) {
            val context = SdkSingletons.getAppContext() ?: return null

            try {
                val bitmap = context.contentResolver.openInputStream(imageUri!!)?.use { BitmapFactory.decodeStream(it) }
                if (bitmap != null) {
                    val stampAnnotation: StampAnnotation = StampPickerItem.fromBitmap(bitmap).build().createStampAnnotation(0)
                    this.annotation = stampAnnotation
                    return stampAnnotation
                }
            } catch (e: FileNotFoundException) {
                // A missing file is logged at info level and falls through to null; any other
                // exception from the content resolver propagates to the caller.
                PdfLog.i(
                    "PSPDFKit.Internal.StampAnnotationClipboardSource",
                    "File for the current imageFileUri was not found and the exception was ignored." +
                            "This is not an issue; just means the current annotation does not have a bitmap attached to it."
                )
            }
        }

        return null
    }

    override fun hasStampContent(): Boolean {
        // A held URI counts as content even before it has been decoded into an annotation.
        return super.hasStampContent() || imageUri != null
    }

    override fun clearShareState() {
        annotation = null
        DisposableUtils.dispose(subscription)
        subscription = null

        // The annotation and subscription are dropped first, so no pending share can record a URI
        // after this point; imageUri is cleared even when no context is available to delete the
        // file.
        if (imageUri != null) {
            SdkSingletons.getAppContext()?.let {
                DocumentSharingProvider.deleteFile(
                    it,
                    imageUri!!
                )
            }
            imageUri = null
        }
    }


    /**
     * Returns true once sharing has started, even though a freshly prepared file is shared
     * asynchronously and a failure there is only logged. It returns false when no stamp
     * annotation, app context or bitmap is available.
     */
    override fun share(): Boolean {
        val annotation = resolveAnnotation()
        if(annotation is StampAnnotation) {
            // An existing file is reused directly, so no new copy is written.
            if (imageUri != null) {
                DisposableUtils.dispose(subscription)
                subscription = null
                shareImageUri(annotation, imageUri!!)
                return true
            }
            val context = SdkSingletons.getAppContext() ?: return false
            val bitmap: Bitmap = annotation.bitmap ?: return false

            // Cancel any currently running subscription.
            DisposableUtils.dispose(subscription)
            subscription = null

            val sharingProvide = DocumentSharingProviderProcessor.prepareBitmapForSharing(context, bitmap)

            // The file is prepared on the I/O scheduler.
            SdkSingletons.getSessionState()

            // On success, shareImageUri stores the new URI, so the next share takes the reuse
            // branch above and clearShareState will delete this file.
            subscription = sharingProvide
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ fileUri: Uri ->
                    shareImageUri(annotation, fileUri)
                }, { throwable: Throwable ->
                    PdfLog.e(
                        "PSPDFKit.Internal.StampAnnotationClipboardSource",
                        throwable,
                        "The stamp bitmap could not be prepared for sharing."
                    )
                })

            return true
        }
        return false
    }


    private fun shareImageUri(annotation: Annotation, fileUri: Uri) {
        // Recorded before sharing so that clearShareState can later delete the file.
        imageUri = fileUri
        // The clip carries one item with the file URI, labelled with the annotation's name and
        // declared as a JPEG image.
        val imageFileClip = ClipData(
            annotation.name, arrayOf("image/jpeg"),
            ClipData.Item(fileUri)
        )

        ClipShareUtils.shareClip(imageFileClip, null, 0, 0, 0)
    }

    /**
     * Equality and the hash depend only on imageUri, so two sources without a URI compare equal
     * whatever their annotations.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ImageStampSource) return false
        return imageUri == o.imageUri
    }

    override fun hashCode(): Int {
        return Objects.hash(imageUri)
    }
}
