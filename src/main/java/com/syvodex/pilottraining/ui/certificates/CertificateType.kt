/*
 * Certificate kinds, each paired with the text value that stands for it.
 */
package com.syvodex.pilottraining.ui.certificates

enum class CertificateType(val textValue: String) {
    EXAM_ENDORSEMENT("EXAM_ENDORSEMENT"),
    FAA_WINGS("FAA_WINGS"),
    COURSE_COMPLETION("COURSE_COMPLETION"),
    /**
     * This is the one value whose text differs from its constant name.
     */
    GROUND_ENDORSEMENT("GROUND_TRAINING_ENDORSEMENT")
}
