// Stand-in for the PDF SDK's viewer configuration (com.pspdfkit.configuration.activity.PdfActivityConfiguration):
// the settings the app chooses for the viewer activity, carried to it in the intent (and kept as a Parcelable).
package com.pspdfkit.configuration.activity;

import android.content.Context;
import android.os.Bundle;

import com.pspdfkit.configuration.page.PageFitMode;
import com.pspdfkit.configuration.page.PageScrollDirection;

public final class PdfActivityConfiguration implements android.os.Parcelable {
    private final Bundle settings;

    private PdfActivityConfiguration(Bundle settings) {
        this.settings = settings;
    }

    /** The settings as the intent carries them. */
    public Bundle toBundle() {
        return new Bundle(settings);
    }

    public static PdfActivityConfiguration fromBundle(Bundle settings) {
        return new PdfActivityConfiguration(new Bundle(settings));
    }

    public String getTitle() {
        return settings.getString("title", "");
    }

    public int getPage() {
        return settings.getInt("page", 0);
    }

    /** The document view's part of the settings. */
    public com.pspdfkit.configuration.PdfConfiguration getConfiguration() {
        return new com.pspdfkit.configuration.PdfConfiguration.Builder()
                .scrollDirection(PageScrollDirection.valueOf(settings.getString("scrollDirection", PageScrollDirection.HORIZONTAL.name())))
                .layoutMode(com.pspdfkit.configuration.page.PageLayoutMode.valueOf(settings.getString("layoutMode", "AUTO")))
                .themeMode(com.pspdfkit.configuration.theming.ThemeMode.valueOf(settings.getString("themeMode", "DEFAULT")))
                .annotationEditingEnabled(settings.getBoolean("annotationEditing", true))
                .build();
    }

    public boolean isAnnotationListEnabled() { return settings.getBoolean("annotationList", true); }

    public boolean isBookmarkListEnabled() { return settings.getBoolean("bookmarkList", true); }

    public boolean isOutlineEnabled() { return settings.getBoolean("outline", true); }

    public boolean isDocumentInfoViewEnabled() { return settings.getBoolean("documentInfoView", true); }

    /** Whether document info has its own menu option rather than a tab beside the outline; off by default. */
    public boolean isDocumentInfoViewSeparated() { return settings.getBoolean("documentInfoViewSeparated", false); }

    public boolean isReaderViewEnabled() { return settings.getBoolean("readerView", false); }

    public boolean isSearchEnabled() { return settings.getBoolean("search", true); }

    public boolean isSettingsItemEnabled() { return settings.getBoolean("settingsMenu", true); }

    public boolean isThumbnailGridEnabled() { return settings.getBoolean("thumbnailGrid", false); }

    public boolean isPrintingEnabled() { return settings.getBoolean("printing", true); }

    public boolean isSignatureButtonPositionForcedInMainToolbar() { return settings.getBoolean("signatureButtonInMainToolbar", false); }

    /** The settings the settings dialog offers; all unless the app chose some. */
    public java.util.EnumSet<com.pspdfkit.configuration.settings.SettingsMenuItemType> getSettingsMenuItemShown() {
        java.util.EnumSet<com.pspdfkit.configuration.settings.SettingsMenuItemType> shown =
                java.util.EnumSet.noneOf(com.pspdfkit.configuration.settings.SettingsMenuItemType.class);
        java.util.ArrayList<String> names = settings.getStringArrayList("settingsMenuItems");
        if (names == null) return java.util.EnumSet.allOf(com.pspdfkit.configuration.settings.SettingsMenuItemType.class);
        for (String name : names) shown.add(com.pspdfkit.configuration.settings.SettingsMenuItemType.valueOf(name));
        return shown;
    }

    /** Two configurations with the same settings are equal (so a composable remembered by its configuration stays). */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PdfActivityConfiguration)) return false;
        Bundle otherSettings = ((PdfActivityConfiguration) other).settings;
        if (!settings.keySet().equals(otherSettings.keySet())) return false;
        for (String key : settings.keySet()) {
            if (!java.util.Objects.equals(settings.get(key), otherSettings.get(key))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (String key : settings.keySet()) hash += key.hashCode() ^ java.util.Objects.hashCode(settings.get(key));
        return hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeBundle(settings);
    }

    public static final Creator<PdfActivityConfiguration> CREATOR = new Creator<PdfActivityConfiguration>() {
        @Override
        public PdfActivityConfiguration createFromParcel(android.os.Parcel in) {
            return new PdfActivityConfiguration(in.readBundle(PdfActivityConfiguration.class.getClassLoader()));
        }

        @Override
        public PdfActivityConfiguration[] newArray(int size) {
            return new PdfActivityConfiguration[size];
        }
    };

    public static final class Builder {
        private final Bundle settings = new Bundle();

        public Builder(Context context) {
        }

        public Builder title(String title) {
            settings.putString("title", title);
            return this;
        }

        public Builder scrollDirection(PageScrollDirection direction) {
            settings.putString("scrollDirection", direction.name());
            return this;
        }

        public Builder layoutMode(com.pspdfkit.configuration.page.PageLayoutMode layoutMode) {
            settings.putString("layoutMode", layoutMode.name());
            return this;
        }

        public Builder themeMode(com.pspdfkit.configuration.theming.ThemeMode themeMode) {
            settings.putString("themeMode", themeMode.name());
            return this;
        }

        public Builder setSettingsMenuItems(java.util.EnumSet<com.pspdfkit.configuration.settings.SettingsMenuItemType> items) {
            java.util.ArrayList<String> names = new java.util.ArrayList<>();
            for (com.pspdfkit.configuration.settings.SettingsMenuItemType item : items) names.add(item.name());
            settings.putStringArrayList("settingsMenuItems", names);
            return this;
        }

        /**
         * Stored, but getConfiguration never passes it on, so it changes nothing in this stub,
         * unlike the SDK, where it sets how pages fit the view.
         */
        public Builder fitMode(PageFitMode fitMode) {
            settings.putString("fitMode", fitMode.name());
            return this;
        }

        public Builder page(int pageIndex) {
            settings.putInt("page", pageIndex);
            return this;
        }

        public Builder enableReaderView(boolean enabled) {
            return set("readerView", enabled);
        }

        /**
         * Stored only and read by no getter here, unlike the SDK, where it shows a page number
         * overlay.
         */
        public Builder showPageNumberOverlay() {
            return set("pageNumberOverlay", true);
        }

        public Builder showThumbnailGrid() {
            return set("thumbnailGrid", true);
        }

        public Builder disableAnnotationEditing() {
            return set("annotationEditing", false);
        }

        public Builder disableAnnotationList() {
            return set("annotationList", false);
        }

        /**
         * Stored only and read by no getter here, unlike the SDK, where the document editor is
         * turned off.
         */
        public Builder disableDocumentEditor() {
            return set("documentEditor", false);
        }

        /**
         * Stored only and read by no getter here, unlike the SDK, where bookmark editing is turned
         * off.
         */
        public Builder disableBookmarkEditing() {
            return set("bookmarkEditing", false);
        }

        public Builder disableBookmarkList() {
            return set("bookmarkList", false);
        }

        /**
         * Stored only and read by no getter here, unlike the SDK, where form filling is turned
         * off.
         */
        public Builder disableFormEditing() {
            return set("formEditing", false);
        }

        /**
         * Stored only and read by no getter here, unlike the SDK, where copying and pasting text
         * is turned off.
         */
        public Builder disableCopyPaste() {
            return set("copyPaste", false);
        }

        public Builder disableSearch() {
            return set("search", false);
        }

        public Builder hideSettingsMenu() {
            return set("settingsMenu", false);
        }

        private Builder set(String feature, boolean enabled) {
            settings.putBoolean(feature, enabled);
            return this;
        }

        public PdfActivityConfiguration build() {
            return new PdfActivityConfiguration(new Bundle(settings));
        }
    }
}
