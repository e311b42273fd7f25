// Stand-in for the PDF SDK's native core: an OCR language.
package com.pspdfkit.internal.jni;

public enum NativeOcrLanguage {
    CROATIAN,
    CZECH,
    DANISH,
    DUTCH,
    ENGLISH,
    FINNISH,
    FRENCH,
    GERMAN,
    INDONESIAN,
    ITALIAN,
    MALAY,
    NORWEGIAN,
    POLISH,
    PORTUGUESE,
    SERBIAN,
    SLOVAK,
    SLOVENIAN,
    SPANISH,
    SWEDISH,
    TURKISH,
    WELSH
}
