/*
 * Returns the string at table slot 62, or null when that field is absent.
 */
package adapter.document

internal class StringReader(private val owner: FlatbuffersActionMap): Function0<String?> {
  override operator fun invoke(): String? {
    return (let {
      val o = owner.table.__offset(62)
      if (o != 0) owner.table.__string(o + owner.table.position) else null
    })
  }
}
