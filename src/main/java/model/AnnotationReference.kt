package model

/** Names one annotation (or form field) by its name, page and object number, as a hide action lists them. */
data class AnnotationReference(val name: String?, val pageIndex: Int, val objectNumber: Int)
