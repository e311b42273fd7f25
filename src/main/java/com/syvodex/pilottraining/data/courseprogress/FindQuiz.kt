/*
 * Builds one Quiz from a stored quiz bundle by passing its quiz row, categories and questions
 * together to RoomEntityMapper.roomQuizToQuiz.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.EntireRoomQuiz
import com.syvodex.pilottraining.data.model.Quiz

object FindQuiz : (EntireRoomQuiz) -> Quiz {
    override fun invoke(entireQuiz: EntireRoomQuiz): Quiz {
        return RoomEntityMapper.roomQuizToQuiz(
            entireQuiz.quiz,
            entireQuiz.categories,
            entireQuiz.questions
        )
    }
}
