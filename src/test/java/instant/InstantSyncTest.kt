/*
 * Drives the Instant download and sync classes against local files: each NativeServerDocumentLayer
 * takes a served file's URL and a local target file. The tests build JWTs with jwt, turn them into
 * DownloadRequests and download through DocumentDownloader, collecting its progress Flowable. They
 * then open the downloaded copy through InstantProviderFactory and read its annotations. They also
 * cover failure and retry, subscribing again after completion, and SyncSession equality and
 * parcelling.
 */
package instant

import adapter.document.AnnotatedPdfs
import android.os.Parcel
import android.util.Base64
import app.instant.AssetStore
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.instant.client.InstantDocumentDescriptor
import com.pspdfkit.instant.client.InstantProgress
import com.pspdfkit.instant.exceptions.InstantDownloadException
import com.pspdfkit.instant.exceptions.InstantErrorCode
import com.pspdfkit.instant.internal.jni.NativeServerDocumentLayer
import com.pspdfkit.internal.jni.NativeDocument
import document.PdfDocument2
import instant.adapter.DocumentAdapterImpl
import instant.client.InstantProviderFactory
import instant.client.SyncSession
import instant.download.DocumentDownloader
import instant.download.DownloadRequest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import io.reactivex.rxjava3.core.Flowable
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InstantSyncTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The header, the given claims and a signature segment are each encoded as Base64url without
     * padding or line breaks, then joined with dots.
     */
    private fun jwt(claims: String): String {
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        return listOf("""{"alg":"RS256"}""", claims, "signature").joinToString(".") {
            Base64.encodeToString(it.toByteArray(), flags)
        }
    }

    @Test
    fun documentIsDownloadedOnceAndItsAnnotationsReadThroughTheInstantProviders() {
        val server = folder.newFolder("server")
        AnnotatedPdfs.annotated(server)
        val served = File(server, "annotated.pdf")
        val local = File(folder.root, "local.pdf")
        // A file URL lets the layer read from the server folder and write to local.pdf without a
        // network.
        val layer = NativeServerDocumentLayer(served.toURI().toURL(), local)
        // The document_id claim becomes request.documentId.
        val request = DownloadRequest.fromJwt(jwt("""{"user_id":"pilot","document_id":"checklist"}"""))
        assertEquals("checklist", request.documentId)
        val downloader = DocumentDownloader(layer)

        @Suppress("UNCHECKED_CAST")
        val ticks = (downloader.download(request) as Flowable<InstantProgress>).toList().blockingGet()
        // A finished download is expected to end at progress 100 in a final state, with bytes that
        // match the served file exactly.
        assertEquals(100, ticks.last().currentProgress)
        assertTrue(ticks.last().isInFinalState)
        assertArrayEquals(served.readBytes(), local.readBytes())
        // Downloaded: a later download replays completion without the native layer.
        assertEquals(listOf(DocumentDownloader.COMPLETED_PROGRESS), downloader.download(request).toList().blockingGet())

        val assets = AssetStore()
        // The factory ties the layer's descriptor to an AssetStore, and the page provider it makes
        // is expected to be the adapter bound to that layer.
        val factory = InstantProviderFactory(InstantDocumentDescriptor(layer), assets)
        val document = PdfDocument2(NativeDocument(local, null), "checklist")
        val provider = factory.createPageProvider(document) as DocumentAdapterImpl
        assertEquals(layer, provider.serverDocument)
        // The test expects the first page of the annotated file to give a square and two notes, in
        // that order.
        assertEquals(listOf(AnnotationType.SQUARE, AnnotationType.NOTE, AnnotationType.NOTE), provider.getAnnotations(0).map { it.type })
    }

    @Test
    fun aFailedDownloadReportsItsErrorAndCanBeRetried() {
        val missing = File(folder.root, "missing.pdf")
        val downloader = DocumentDownloader(NativeServerDocumentLayer(missing.toURI().toURL(), File(folder.root, "local.pdf")))
        val request = DownloadRequest.fromJwt(jwt("""{"document_id":"checklist"}"""))

        // With no file behind the URL the download fails with REQUEST_FAILED, and blockingLast
        // rethrows that error here.
        val error = assertThrows(InstantDownloadException::class.java) { downloader.download(request).blockingLast() }
        assertEquals(InstantErrorCode.REQUEST_FAILED, error.errorCode)
        // The downloader's state is checked as raw numbers: 1 after the failure, and 3 after the
        // retry succeeds.
        assertEquals(1, downloader.state)
        // Creating the missing file lets the same downloader and request succeed on the retry.
        missing.writeText("%PDF-1.4")
        downloader.download(request).blockingLast()
        assertEquals(3, downloader.state)

        // A token that is no JWT is refused before anything starts.
        assertThrows(IllegalArgumentException::class.java) { DownloadRequest.fromJwt("not-a-token") }
    }

    @Test
    fun aDownloadSubscribedAgainAfterItFinishedRepliesWithCompletion() {
        val served = File(folder.root, "served.pdf").apply { writeText("%PDF-1.4") }
        val downloader = DocumentDownloader(NativeServerDocumentLayer(served.toURI().toURL(), File(folder.root, "local.pdf")))
        val download = downloader.download(DownloadRequest.fromJwt(jwt("""{"document_id":"checklist"}""")))
        download.blockingLast()
        // Subscribing again to the same finished Flowable is expected to give only
        // COMPLETED_PROGRESS.
        assertEquals(listOf(DocumentDownloader.COMPLETED_PROGRESS), download.toList().blockingGet())
    }

    @Test
    fun sessionsCompareByNormalizedServerAndTokenAndSurviveParcelling() {
        val token = jwt("""{"user_id":"pilot","document_id":"checklist"}""")
        // The scheme and host differ only in case and the trailing slash is missing, yet the two
        // sessions are expected to be equal.
        val session = SyncSession("HTTPS://Instant.Example:5000", token)
        assertEquals(SyncSession("https://instant.example:5000/", token), session)
        // userId comes from the user_id claim of the token.
        assertEquals("pilot", session.userId)

        val parcel = Parcel.obtain()
        session.writeToParcel(parcel, 0)
        // Rewinding the parcel to position 0 is needed before reading back what was written.
        parcel.setDataPosition(0)
        val restored = SyncSession.CREATOR.createFromParcel(parcel)
        assertEquals(session, restored)
        assertEquals("checklist", restored.docId)
    }
}
