/*
 * Checks two signature paths under Robolectric. First, when the licence lacks electronic
 * signatures, the picker launcher adds the classic picker fragment carrying the caller's listener
 * and the PdfFragment's saving strategy. Second, the signature database helper stores JSON rows
 * and removes its file on request. The picker test attaches the PdfFragment to a set-up activity
 * first, because the picker is then looked up in that activity's fragment manager.
 */
package app.signature

import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.signature.db.SignatureDatabaseHelper
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.configuration.signatures.SignatureSavingStrategy
import com.pspdfkit.signatures.listeners.OnSignaturePickedListener
import com.pspdfkit.ui.PdfFragment
import com.pspdfkit.ui.signatures.ElectronicSignatureFragment
import com.pspdfkit.ui.signatures.SignaturePickerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignatureDialogLauncherTest {
    @Test
    fun withoutElectronicSignaturesInTheLicenceTheClassicPickerOpensWithTheFragmentsSettings() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val pdfFragment = PdfFragment()
        // NEVER_SAVE is set here so the later check on the picker's options can tell that the
        // value came from this configuration.
        pdfFragment.configuration = PdfConfiguration.Builder().signatureSavingStrategy(SignatureSavingStrategy.NEVER_SAVE).build()
        activity.supportFragmentManager.beginTransaction().add(pdfFragment, "pdf").commitNow()
        val listener = object : OnSignaturePickedListener {}

        SignatureDialogLauncher.showSignaturePicker(pdfFragment, listener)
        // The picker is looked up only after the main looper idles, so any posted fragment
        // transaction or message has already run.
        shadowOf(Looper.getMainLooper()).idle()

        val picker = activity.supportFragmentManager.findFragmentByTag(SignaturePickerFragment.TAG) as SignaturePickerFragment
        assertSame(listener, picker.listener)
        assertEquals(SignatureSavingStrategy.NEVER_SAVE, picker.options.savingStrategy)
        // The electronic signature fragment must not be present alongside the classic picker.
        assertNull(activity.supportFragmentManager.findFragmentByTag(ElectronicSignatureFragment.TAG))
    }

    @Test
    fun signatureDatabaseHoldsSignatureJsonRowsUntilItsFileIsDeleted() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val helper = SignatureDatabaseHelper(context, "signatures.db")
        // The JSON goes in as a bound argument, so its quotes need no SQL escaping.
        helper.writableDatabase.execSQL("INSERT INTO signatures(signature_json) VALUES (?)", arrayOf("{\"ink\":[]}"))
        helper.readableDatabase.rawQuery("SELECT signature_json FROM signatures", null).use {
            it.moveToFirst()
            assertEquals("{\"ink\":[]}", it.getString(0))
        }
        // The helper is closed before its file is deleted, and the check then asks the context's
        // database path directly.
        helper.close()
        helper.deleteDatabaseFile(context)
        assertFalse(context.getDatabasePath("signatures.db").exists())
    }
}
