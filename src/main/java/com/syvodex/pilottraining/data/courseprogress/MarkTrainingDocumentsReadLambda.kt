/*
 * Marks stored training documents as read when their uuid appears in readDocuments, then appends a
 * new read document for each listed uuid with no stored row, so every listed uuid ends up in the
 * result.
 */
package com.syvodex.pilottraining.data.courseprogress

import com.syvodex.pilottraining.data.courseprogress.model.RoomTrainingDocument

internal class MarkTrainingDocumentsReadLambda(
    private val readDocuments: List<String>
) : (List<RoomTrainingDocument>) -> List<RoomTrainingDocument> {
    override fun invoke(docs: List<RoomTrainingDocument>): List<RoomTrainingDocument> {
        val fromRoomSynced = docs.map {
            if (readDocuments.contains(it.uuid)) return@map it.copy(hasBeenRead = true)
            else return@map it
        }
        // Listed uuids with no stored document; subtract also drops duplicates within
        // readDocuments.
        val newFromRemoteSynced = readDocuments.subtract(docs.map { it.uuid }.toSet())
        return fromRoomSynced + newFromRemoteSynced.map {
            RoomTrainingDocument(it, 0, true, true, "", "", null, null, 0, 0, null, null)
        }
    }
}
