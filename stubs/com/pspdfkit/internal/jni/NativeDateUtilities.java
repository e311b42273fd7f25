// Stand-in for the PDF SDK's native core: PDF date strings (D:YYYYMMDDHHmmSSOHH'mm') to and from
// dates, through Apache PDFBox's date converter.
package com.pspdfkit.internal.jni;

import java.util.Calendar;
import java.util.Date;

import org.apache.pdfbox.util.DateConverter;

public final class NativeDateUtilities {
    private NativeDateUtilities() {
    }

    /** The date a PDF date string names, or null when it names none. */
    public static Date stringToPdfDate(String pdfDate) {
        Calendar calendar = pdfDate == null ? null : DateConverter.toCalendar(pdfDate);
        return calendar != null ? calendar.getTime() : null;
    }

    public static String pdfDateToString(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return DateConverter.toString(calendar);
    }
}
