package app.forms

/** The form provider of a document, as the document factory hands it to the form element manager. */
interface FormHost
