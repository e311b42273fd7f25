/*
 * Lists the sync categories, each paired with a fixed string identifier.
 */
package com.syvodex.pilottraining.data.sync

enum class SyncType(val type: String) {
    VIDEO("sync_video"),
    QUIZ("sync_quiz"),
    TEST("sync_test"),
    INTERACTIVE_LESSON("sync_interactive_lesson"),
    TRAINING_DOCUMENT("sync_training_documents"),
    ALL("sync_all");
}
