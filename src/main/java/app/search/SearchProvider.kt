package app.search

import document.PdfDocument2

/** Text search over one document, as the document factory makes it. */
class SearchProvider(val document: PdfDocument2)
