/*
 * Reads the Int bit mask at table slot 132, or 0 when absent, and converts it to a MediaOptions
 * set via FlatBufferConverters.enumSetFromBits.
 */
package adapter.document

import bridge.FlatBufferConverters
import com.pspdfkit.annotations.actions.MediaOptions

internal class MediaOptionsReader(private val owner: FlatbuffersActionMap): Function0<MutableSet<MediaOptions>> {
  override operator fun invoke(): MutableSet<MediaOptions> {
    return (let {
      val o = owner.table.__offset(132)
      val bits = if (o != 0) owner.table.bb.getInt(o + owner.table.position) else 0
      bits
    }).let {
      FlatBufferConverters.enumSetFromBits(it.toLong(), MediaOptions::class.java, MediaOptions.NO_FLAGS)
    }
  }
}
