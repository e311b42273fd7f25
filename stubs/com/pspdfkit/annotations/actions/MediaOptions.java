// Stand-in for the PDF SDK's public media playback options (com.pspdfkit.annotations.actions.MediaOptions),
// stored as bits by ordinal; NO_FLAGS stands for an empty set.
package com.pspdfkit.annotations.actions;

public enum MediaOptions {
    NO_FLAGS,
    AUTO_PLAY,
    CONTROLS_ENABLED,
    LOOP
}
