// Stand-in for the PDF SDK's public OCR languages (com.pspdfkit.document.processor.ocr.OcrLanguage).
package com.pspdfkit.document.processor.ocr;

public enum OcrLanguage {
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
