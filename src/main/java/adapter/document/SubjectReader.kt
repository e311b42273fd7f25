/*
 * Returns the string at table slot 90, or null when that field is absent.
 */
package adapter.document

internal class SubjectReader(private val owner: FlatbuffersActionMap): Function0<String?> {
  override operator fun invoke(): String? {
    return (owner.table.let {
      val o = it.__offset(90)
      if (o != 0) it.__string(o + it.position) else null
    })
  }
}
