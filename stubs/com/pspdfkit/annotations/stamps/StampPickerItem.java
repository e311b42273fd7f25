// Stand-in for the PDF SDK's stamp picker item (com.pspdfkit.annotations.stamps.StampPickerItem): one stamp
// the picker offers (a predefined kind with title, subtitle and text colour, or a picture) and the stamp
// annotation made from it. Appearance streams are the SDK's renderer's: none is drawn here.
package com.pspdfkit.annotations.stamps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator;

import io.reactivex.rxjava3.core.Single;

public class StampPickerItem implements Parcelable {
    /** Colour of a stamp's text when the item gives none. */
    public static final int DEFAULT_TEXT_COLOR = 0xFF2D4D8C;
    private static final float MAX_BITMAP_SIDE = 200f;

    private final PredefinedStampType predefinedType;
    private final String title;
    private final String subtitle;
    private final Integer textColor;
    private final float defaultPdfWidth;
    private final float defaultPdfHeight;
    private final Bitmap bitmap;

    StampPickerItem(PredefinedStampType predefinedType, String title, String subtitle, Integer textColor,
            float defaultPdfWidth, float defaultPdfHeight, Bitmap bitmap) {
        this.predefinedType = predefinedType;
        this.title = title;
        this.subtitle = subtitle;
        this.textColor = textColor;
        this.defaultPdfWidth = defaultPdfWidth;
        this.defaultPdfHeight = defaultPdfHeight;
        this.bitmap = bitmap;
    }

    /**
     * The context is ignored here, so the title stays the enum's fixed English one. The SDK uses
     * the context to localize the predefined stamp titles.
     */
    public static Builder fromPredefinedType(Context context, PredefinedStampType type) {
        return new Builder(type, type.title, type.width, type.height, null);
    }

    /** A picture stamp, its longer side at most 200 points. */
    public static Builder fromBitmap(Bitmap bitmap) {
        float scale = Math.min(1f, MAX_BITMAP_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        return new Builder(null, null, bitmap.getWidth() * scale, bitmap.getHeight() * scale, bitmap);
    }

    public String getTitle() { return title; }

    public String getSubtitle() { return subtitle; }

    public Integer getTextColor() { return textColor; }

    public float getDefaultPdfWidth() { return defaultPdfWidth; }

    public float getDefaultPdfHeight() { return defaultPdfHeight; }

    public Bitmap getBitmap() { return bitmap; }

    /** Items made here never have an appearance stream generator. */
    public AppearanceStreamGenerator getAppearanceStreamGenerator() { return null; }

    public boolean isCustomStamp() { return predefinedType == PredefinedStampType.CUSTOM; }

    /** A copy to change without touching this item. */
    public StampPickerItem mutate() {
        return new StampPickerItem(predefinedType, title, subtitle, textColor, defaultPdfWidth, defaultPdfHeight, bitmap);
    }

    public Single<Bitmap> renderAppearanceStreamToBitmapAsync(Context context) {
        // This stub always emits an error. The SDK's item renders the stamp's appearance into the
        // returned bitmap.
        return Single.error(new UnsupportedOperationException("Appearance streams are drawn by the SDK's renderer."));
    }

    /** A stamp annotation of this item's size on the page, at the page's origin. */
    public StampAnnotation createStampAnnotation(int pageIndex) {
        RectF rect = new RectF(0f, defaultPdfHeight, defaultPdfWidth, 0f);
        StampAnnotation annotation = new StampAnnotation(pageIndex, rect, (byte[]) null);
        if (bitmap == null) annotation.setStampType(predefinedType.getStampType());
        annotation.setBitmap(bitmap);
        annotation.setTitle(title);
        annotation.setSubtitle(subtitle);
        annotation.setColor(textColor != null ? textColor : DEFAULT_TEXT_COLOR);
        return annotation;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(predefinedType == null ? -1 : predefinedType.ordinal());
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeValue(textColor);
        dest.writeFloat(defaultPdfWidth);
        dest.writeFloat(defaultPdfHeight);
        dest.writeParcelable(bitmap, flags);
    }

    public static final Creator<StampPickerItem> CREATOR = new Creator<StampPickerItem>() {
        @Override
        public StampPickerItem createFromParcel(Parcel in) {
            int type = in.readInt();
            return new StampPickerItem(type < 0 ? null : PredefinedStampType.values()[type], in.readString(),
                    in.readString(), (Integer) in.readValue(Integer.class.getClassLoader()), in.readFloat(),
                    in.readFloat(), in.readParcelable(Bitmap.class.getClassLoader()));
        }

        @Override
        public StampPickerItem[] newArray(int size) { return new StampPickerItem[size]; }
    };

    public static final class Builder {
        private final PredefinedStampType type;
        private final Bitmap bitmap;
        private String title;
        private String subtitle;
        private Integer textColor;
        private float width;
        private float height;

        Builder(PredefinedStampType type, String title, float width, float height, Bitmap bitmap) {
            this.type = type;
            this.title = title;
            this.width = width;
            this.height = height;
            this.bitmap = bitmap;
        }

        public Builder withTitle(String title) { this.title = title; return this; }

        public Builder withSubtitle(String subtitle) { this.subtitle = subtitle; return this; }

        public Builder withSize(float width, float height) { this.width = width; this.height = height; return this; }

        public Builder withTextColor(Integer textColor) { this.textColor = textColor; return this; }

        public StampPickerItem build() {
            return new StampPickerItem(type, title, subtitle, textColor, width, height, bitmap);
        }
    }
}
