// Stand-in for the PDF SDK's public signature appearance (com.pspdfkit.signatures.SignatureAppearance):
// what a digital signature shows on the page.
package com.pspdfkit.signatures;

import android.net.Uri;

import com.pspdfkit.document.providers.DataProvider;

public final class SignatureAppearance {
    public enum SignatureAppearanceMode { SIGNATURE_AND_DESCRIPTION, DESCRIPTION_ONLY }

    /** An image or a PDF page drawn as the signature, from a data provider or a uri. */
    public static final class SignatureGraphic {
        private final Uri uri;
        private final DataProvider dataProvider;
        private final boolean bitmap;

        private SignatureGraphic(Uri uri, DataProvider dataProvider, boolean bitmap) {
            this.uri = uri;
            this.dataProvider = dataProvider;
            this.bitmap = bitmap;
        }

        public static SignatureGraphic fromBitmap(Uri uri) { return new SignatureGraphic(uri, null, true); }

        public static SignatureGraphic fromBitmap(DataProvider dataProvider) { return new SignatureGraphic(null, dataProvider, true); }

        public static SignatureGraphic fromPdf(Uri uri) { return new SignatureGraphic(uri, null, false); }

        public static SignatureGraphic fromPdf(DataProvider dataProvider) { return new SignatureGraphic(null, dataProvider, false); }

        public Uri getUri() { return uri; }

        public DataProvider getDataProvider() { return dataProvider; }

        public boolean isBitmap() { return bitmap; }
    }

    private final SignatureAppearanceMode mode;
    private final SignatureGraphic graphic;
    private final SignatureGraphic watermark;
    private final boolean reuseExistingStream;
    private final boolean showLocation;
    private final boolean showReason;
    private final boolean showDate;
    private final boolean showSignerName;
    private final boolean showWatermark;
    private final boolean showDateTimezone;

    public SignatureAppearance(SignatureAppearanceMode mode, SignatureGraphic graphic, SignatureGraphic watermark,
                               boolean reuseExistingStream, boolean showLocation, boolean showReason, boolean showDate,
                               boolean showSignerName, boolean showWatermark, boolean showDateTimezone) {
        this.mode = mode;
        this.graphic = graphic;
        this.watermark = watermark;
        this.reuseExistingStream = reuseExistingStream;
        this.showLocation = showLocation;
        this.showReason = showReason;
        this.showDate = showDate;
        this.showSignerName = showSignerName;
        this.showWatermark = showWatermark;
        this.showDateTimezone = showDateTimezone;
    }

    public SignatureAppearanceMode getSignatureAppearanceMode() { return mode; }

    public SignatureGraphic getSignatureGraphic() { return graphic; }

    public SignatureGraphic getSignatureWatermark() { return watermark; }

    public Boolean reuseExistingSignatureAppearanceStream() { return reuseExistingStream; }

    public Boolean showSignatureLocation() { return showLocation; }

    public Boolean showSignatureReason() { return showReason; }

    public Boolean showSignDate() { return showDate; }

    public Boolean showSignerName() { return showSignerName; }

    public Boolean showWatermark() { return showWatermark; }

    public Boolean showDateTimezone() { return showDateTimezone; }
}
