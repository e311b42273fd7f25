// Stand-in for the PDF SDK's public tool variant (com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant):
// a named variant of an annotation tool, the default one unnamed.
package com.pspdfkit.ui.special_mode.controller;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Objects;

public final class AnnotationToolVariant implements Parcelable {
    @Nullable private final String name;

    private AnnotationToolVariant(@Nullable String name) {
        this.name = name;
    }

    public static AnnotationToolVariant defaultVariant() {
        return new AnnotationToolVariant(null);
    }

    public static AnnotationToolVariant fromName(String name) {
        return new AnnotationToolVariant(name);
    }

    /** The variants the tools know by their look. */
    public enum Preset { CLOUDY, DASHED }

    /** The variant of a preset, named after it. */
    public static AnnotationToolVariant fromPreset(Preset preset) {
        return new AnnotationToolVariant(preset.name());
    }

    @Nullable
    public String getName() { return name; }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnnotationToolVariant && Objects.equals(name, ((AnnotationToolVariant) other).name);
    }

    @Override
    public int hashCode() { return Objects.hashCode(name); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel parcel, int flags) { parcel.writeString(name); }

    public static final Creator<AnnotationToolVariant> CREATOR = new Creator<AnnotationToolVariant>() {
        @Override
        public AnnotationToolVariant createFromParcel(Parcel in) { return new AnnotationToolVariant(in.readString()); }

        @Override
        public AnnotationToolVariant[] newArray(int size) { return new AnnotationToolVariant[size]; }
    };
}
