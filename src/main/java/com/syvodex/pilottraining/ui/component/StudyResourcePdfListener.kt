/*
 * Click callback for study resource rows; it receives the whole model.
 */
package com.syvodex.pilottraining.ui.component

import com.syvodex.pilottraining.ui.studyresources.StudyResourceModel

interface StudyResourcePdfListener {
   fun onItemClicked(model: StudyResourceModel)
}
