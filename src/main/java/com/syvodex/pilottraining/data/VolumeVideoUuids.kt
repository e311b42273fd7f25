/*
 * Flattens each volume's video uuids into one list, in volume order and then video order.
 */
package com.syvodex.pilottraining.data

import com.syvodex.pilottraining.data.model.Course

internal object VolumeVideoUuids : (Course) -> List<String> by {
    it.volumes.map { volume ->
        volume.videos.map { video ->
            video.uuid
        }
    }.flatten()
}
