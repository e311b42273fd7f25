/*
 * Lists the five quiz modes as enum constants.
 */
package com.syvodex.pilottraining.data.model

enum class QuizMode {
    FLASH,
    LEARN,
    TEST,
    VIDEO_QUIZ,
    VOLUME_QUIZ
}
