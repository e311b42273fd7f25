package app.lorlatia

/** The content editor as the undo applier holds it: the special-mode handler implements it. */
interface SpecialModeEditor
