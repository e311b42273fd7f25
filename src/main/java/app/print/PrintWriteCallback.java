/*
 * Abstract base on Android's PrintDocumentAdapter.WriteResultCallback for receiving the outcome of
 * writing print pages.
 */
package app.print;

import android.print.PrintDocumentAdapter;

public abstract class PrintWriteCallback extends PrintDocumentAdapter.WriteResultCallback {
    public static final int $stable = 0;
}
