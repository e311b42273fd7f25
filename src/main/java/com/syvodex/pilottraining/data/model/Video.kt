/*
 * Groups a video's details, content text, quiz categories and related items under one uuid.
 */
package com.syvodex.pilottraining.data.model

import com.syvodex.pilottraining.ui.videoplayer.RelatedContentModel

data class Video(val uuid: String,
                 val videoDetail: VideoDetail,
                 val content: String,
                 val quiz: List<QuizCategory>,
                 val relatedContent: List<RelatedContentModel>)
