/*
 * Abstract base on Android's PrintDocumentAdapter.LayoutResultCallback for receiving the outcome
 * of a print layout pass.
 */
package app.print;

import android.print.PrintDocumentAdapter;

public abstract class PrintLayoutCallback extends PrintDocumentAdapter.LayoutResultCallback {
    public static final int $stable = 0;
}
