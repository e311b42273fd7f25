// Stand-in for the PDF SDK's public viewer configuration com.pspdfkit.configuration.PdfConfiguration (absent):
// the settings the SDK host hands to the tree's code. Only the members the tree calls.
package com.pspdfkit.configuration;

import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollMode;
import com.pspdfkit.configuration.signatures.SignatureCertificateSelectionMode;
import com.pspdfkit.configuration.signatures.SignatureColorOptions;
import com.pspdfkit.configuration.signatures.SignatureCreationMode;
import com.pspdfkit.configuration.signatures.SignaturePickerOrientation;
import com.pspdfkit.configuration.signatures.SignatureSavingStrategy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PdfConfiguration {
    private final List<AnnotationType> excludedAnnotationTypes;
    private final PageScrollMode scrollMode;
    private final PageLayoutMode layoutMode;
    private final SignatureSavingStrategy signatureSavingStrategy;
    private final boolean playingMultipleMediaInstancesEnabled;
    private final int backgroundColor;
    private final boolean toGrayscale;
    private final boolean invertColors;
    private final Integer fixedLowResRenderPixelCount;
    private final boolean videoPlaybackEnabled;
    private final com.pspdfkit.configuration.page.PageScrollDirection scrollDirection;
    private final com.pspdfkit.configuration.theming.ThemeMode themeMode;
    private final java.util.EnumSet<com.pspdfkit.configuration.sharing.ShareFeatures> enabledShareFeatures;
    private final boolean annotationEditingEnabled;

    public PdfConfiguration(List<AnnotationType> excludedAnnotationTypes) {
        this(new Builder().excludedAnnotationTypes(excludedAnnotationTypes));
    }

    protected PdfConfiguration(Builder builder) {
        this.excludedAnnotationTypes = new ArrayList<>(builder.excludedAnnotationTypes);
        this.scrollMode = builder.scrollMode;
        this.layoutMode = builder.layoutMode;
        this.signatureSavingStrategy = builder.signatureSavingStrategy;
        this.playingMultipleMediaInstancesEnabled = builder.playingMultipleMediaInstancesEnabled;
        this.backgroundColor = builder.backgroundColor;
        this.toGrayscale = builder.toGrayscale;
        this.invertColors = builder.invertColors;
        this.fixedLowResRenderPixelCount = builder.fixedLowResRenderPixelCount;
        this.videoPlaybackEnabled = builder.videoPlaybackEnabled;
        this.scrollDirection = builder.scrollDirection;
        this.themeMode = builder.themeMode;
        this.enabledShareFeatures = java.util.EnumSet.copyOf(builder.enabledShareFeatures);
        this.annotationEditingEnabled = builder.annotationEditingEnabled;
    }

    /** The colour shown behind pages and on a page before its render arrives. */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isToGrayscale() {
        return toGrayscale;
    }

    public boolean isInvertColors() {
        return invertColors;
    }

    /** A fixed pixel budget for the low-res page render; null lets the device decide. */
    public Integer getFixedLowResRenderPixelCount() {
        return fixedLowResRenderPixelCount;
    }

    /** Whether links to videos play in the viewer (and so are not tappable as plain links). */
    public boolean isVideoPlaybackEnabled() {
        return videoPlaybackEnabled;
    }

    /** Whether several media players (video, audio) may play on the pages at once; off by default. */
    public boolean isPlayingMultipleMediaInstancesEnabled() {
        return playingMultipleMediaInstancesEnabled;
    }

    /** Whether guides help size a selected or drawn shape; on, as by default. */
    public boolean getSelectedAnnotationResizeGuidesEnabled() {
        return true;
    }

    /** Whether selecting text shows its popup toolbar; on, as by default. */
    public boolean isTextSelectionPopupToolbarEnabled() {
        return true;
    }

    /** Whether annotations can be copied and pasted; on, as by default. */
    public boolean isCopyPasteEnabled() {
        return true;
    }

    /** Whether a new note opens its editor; on, as by default. */
    public boolean showNoteEditorForNewNoteAnnotations() {
        return true;
    }

    /** Annotation types that are neither rendered nor editable. */
    public List<AnnotationType> getExcludedAnnotationTypes() {
        return excludedAnnotationTypes;
    }

    public PageScrollMode getScrollMode() {
        return scrollMode;
    }

    public PageLayoutMode getLayoutMode() {
        return layoutMode;
    }

    /** Whether a signature made in the picker is kept in the signature storage. */
    public SignatureSavingStrategy getSignatureSavingStrategy() {
        return signatureSavingStrategy;
    }

    public SignatureColorOptions getSignatureColorOptions() {
        return SignatureColorOptions.DEFAULT;
    }

    public List<SignatureCreationMode> getSignatureCreationModes() {
        return Arrays.asList(SignatureCreationMode.values());
    }

    public SignatureCertificateSelectionMode getSignatureCertificateSelectionMode() {
        return SignatureCertificateSelectionMode.IF_AVAILABLE;
    }

    public SignaturePickerOrientation getSignaturePickerOrientation() {
        return SignaturePickerOrientation.AUTOMATIC;
    }

    /** The signer chosen in the classic picker when the user picks none; none by default. */
    public String getDefaultSigner() {
        return null;
    }

    public com.pspdfkit.configuration.page.PageScrollDirection getScrollDirection() {
        return scrollDirection;
    }

    public com.pspdfkit.configuration.theming.ThemeMode getThemeMode() {
        return themeMode;
    }

    /** The ways the viewer shares its document; all by default. */
    public java.util.EnumSet<com.pspdfkit.configuration.sharing.ShareFeatures> getEnabledShareFeatures() {
        return java.util.EnumSet.copyOf(enabledShareFeatures);
    }

    public boolean isAnnotationEditingEnabled() {
        return annotationEditingEnabled;
    }

    public static class Builder {
        private com.pspdfkit.configuration.page.PageScrollDirection scrollDirection = com.pspdfkit.configuration.page.PageScrollDirection.HORIZONTAL;
        private com.pspdfkit.configuration.theming.ThemeMode themeMode = com.pspdfkit.configuration.theming.ThemeMode.DEFAULT;
        private java.util.EnumSet<com.pspdfkit.configuration.sharing.ShareFeatures> enabledShareFeatures =
                java.util.EnumSet.allOf(com.pspdfkit.configuration.sharing.ShareFeatures.class);
        private boolean annotationEditingEnabled = true;

        public Builder scrollDirection(com.pspdfkit.configuration.page.PageScrollDirection scrollDirection) {
            this.scrollDirection = scrollDirection;
            return this;
        }

        public Builder themeMode(com.pspdfkit.configuration.theming.ThemeMode themeMode) {
            this.themeMode = themeMode;
            return this;
        }

        public Builder setEnabledShareFeatures(java.util.EnumSet<com.pspdfkit.configuration.sharing.ShareFeatures> features) {
            this.enabledShareFeatures = java.util.EnumSet.copyOf(features);
            return this;
        }

        public Builder annotationEditingEnabled(boolean enabled) {
            this.annotationEditingEnabled = enabled;
            return this;
        }

        private List<AnnotationType> excludedAnnotationTypes = new ArrayList<>();
        private PageScrollMode scrollMode = PageScrollMode.PER_PAGE;
        private PageLayoutMode layoutMode = PageLayoutMode.AUTO;
        private SignatureSavingStrategy signatureSavingStrategy = SignatureSavingStrategy.ALWAYS_SAVE;
        private boolean playingMultipleMediaInstancesEnabled;
        private int backgroundColor = 0xFFEFEFEF;
        private boolean toGrayscale;
        private boolean invertColors;
        private Integer fixedLowResRenderPixelCount;
        private boolean videoPlaybackEnabled = true;

        public Builder excludedAnnotationTypes(List<AnnotationType> excludedAnnotationTypes) {
            this.excludedAnnotationTypes = excludedAnnotationTypes;
            return this;
        }

        public Builder scrollMode(PageScrollMode scrollMode) {
            this.scrollMode = scrollMode;
            return this;
        }

        public Builder layoutMode(PageLayoutMode layoutMode) {
            this.layoutMode = layoutMode;
            return this;
        }

        public Builder signatureSavingStrategy(SignatureSavingStrategy signatureSavingStrategy) {
            this.signatureSavingStrategy = signatureSavingStrategy;
            return this;
        }

        public Builder playingMultipleMediaInstancesEnabled(boolean enabled) {
            this.playingMultipleMediaInstancesEnabled = enabled;
            return this;
        }

        public Builder invertColors(boolean invertColors) {
            this.invertColors = invertColors;
            return this;
        }

        public Builder fixedLowResRenderPixelCount(Integer pixelCount) {
            this.fixedLowResRenderPixelCount = pixelCount;
            return this;
        }

        public Builder videoPlaybackEnabled(boolean enabled) {
            this.videoPlaybackEnabled = enabled;
            return this;
        }

        public PdfConfiguration build() {
            return new PdfConfiguration(this);
        }
    }
}
