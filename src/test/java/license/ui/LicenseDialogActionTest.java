/*
 * Shows a LicenseDialogAction over a Robolectric activity and reads the alert dialog it opens. The
 * message text is parsed as JSON and must report an unlicensed state with an empty features array.
 * The positive button must read OK.
 */
package license.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LicenseDialogActionTest {
    @Test
    public void showsTheLicenceInForceWhichGrantsNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new LicenseDialogAction(activity).show();

        // Robolectric records the most recent dialog shown, which here is the one show() just
        // opened.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // new JSONObject throws if the message is not a JSON object, which fails the test.
        JSONObject licence = new JSONObject(message);
        assertEquals(false, licence.getBoolean("licensed"));
        // An empty features array means the licence grants no features.
        assertEquals(0, licence.getJSONArray("features").length());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }
}
