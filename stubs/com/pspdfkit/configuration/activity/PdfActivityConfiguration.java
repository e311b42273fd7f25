// Stand-in for the PDF SDK's viewer configuration (com.pspdfkit.configuration.activity.PdfActivityConfiguration):
// the settings the app chooses for the viewer activity, carried to it in the intent.
package com.pspdfkit.configuration.activity;

import android.content.Context;
import android.os.Bundle;

import com.pspdfkit.configuration.page.PageFitMode;
import com.pspdfkit.configuration.page.PageScrollDirection;

public final class PdfActivityConfiguration {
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

        public Builder disableDocumentEditor() {
            return set("documentEditor", false);
        }

        public Builder disableBookmarkEditing() {
            return set("bookmarkEditing", false);
        }

        public Builder disableBookmarkList() {
            return set("bookmarkList", false);
        }

        public Builder disableFormEditing() {
            return set("formEditing", false);
        }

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
