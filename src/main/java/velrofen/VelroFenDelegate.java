package velrofen;

import annotations.sound.AnnotationModeHandler;

/** The mode handler a stamp picker dialog reports the picked stamp to. */
public interface VelroFenDelegate extends AnnotationModeHandler {
}
