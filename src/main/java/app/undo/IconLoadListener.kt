package app.undo

/** The name `measurement2.MeasurementEditHandler` gives [Edit] in its `canHandle` override. */
typealias IconLoadListener = Edit
