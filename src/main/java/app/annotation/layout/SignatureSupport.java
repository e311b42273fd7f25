/*
 * Reports whether the device's security patch level, parsed as a yyyy-MM-dd string, falls on or
 * after a fixed cutoff date.
 */
package app.annotation.layout;

import android.os.Build;

import com.pspdfkit.utils.PdfLog;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public abstract class SignatureSupport {
    public static boolean isSupported() {
        final String TAG = "PSPDFKit.Signatures";
        final String fixedDate = "2016-02-01";
        final String securityPatchDate = Build.VERSION.SECURITY_PATCH;
        final DateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        final Calendar patchCalendar = new GregorianCalendar();
        try {
            // If parsing fails, the error is logged and the calendar keeps the current time it was
            // created with, so the comparison then uses the present moment.
            patchCalendar.setTime(format.parse(securityPatchDate));
        } catch (ParseException e) {
            PdfLog.e(TAG, e, "Unable to parse date: " + securityPatchDate);
        }

        final Calendar fixedCalendar = new GregorianCalendar();
        try {
            fixedCalendar.setTime(format.parse(fixedDate));
        } catch (ParseException e) {
            PdfLog.e(TAG, e, "Unable to parse date: " + fixedDate);
        }

        // Checking after() or equals() makes the cutoff date itself count as supported.
        return patchCalendar.after(fixedCalendar) || patchCalendar.equals(fixedCalendar);
    }
}
