/*
 * Returns the float at table slot 56; when the field is absent the result is 0.0f, not null.
 */
package adapter.document

internal class SingleFloatReader(private val owner: FlatbuffersActionMap): Function0<Float> {
  override operator fun invoke(): Float {
    return (let {
      val o = owner.table.__offset(56)
      if (o != 0)  {
        owner.table.bb.getFloat(o + owner.table.position)
      } else {
        0.0f
      }
    })
  }
}
