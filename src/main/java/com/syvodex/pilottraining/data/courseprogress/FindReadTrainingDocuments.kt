/*
 * Turns each stored training document into a SyncTrainingDocument via RoomEntityMapper, in input
 * order; the return type is inferred from that mapping call.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomTrainingDocument
import com.syvodex.pilottraining.data.model.SyncTrainingDocument

object FindReadTrainingDocuments : (List<RoomTrainingDocument>) -> List<SyncTrainingDocument> {
    override fun invoke(documents: List<RoomTrainingDocument>) =
        documents.map { RoomEntityMapper.roomTrainingDocumentToSyncedDocument(it) }
}
