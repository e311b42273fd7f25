/*
 * Uses the Int at table.a plus table.a(124) as an AudioEncoding index; when table.a(124) is 0, the
 * index is 0, the first constant.
 */
package adapter.document

import com.pspdfkit.annotations.sound.AudioEncoding

class AudioEncodingReader(val propertyMap: FlatbuffersActionMap) : () -> AudioEncoding {
  override fun invoke(): AudioEncoding {
    val table = propertyMap.host
    val offset = table.a(124)
    val use = if (offset != 0) {
      table.b.getInt(offset + table.a)
    } else {
      0
    }
    return AudioEncoding.values()[use]
  }
}
