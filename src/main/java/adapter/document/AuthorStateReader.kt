/*
 * Reads the short at table slot 140 and maps it to the AuthorState constant with that ordinal.
 */
package adapter.document

import com.pspdfkit.annotations.note.AuthorState

internal class AuthorStateReader(private val owner: FlatbuffersActionMap): Function0<AuthorState> {
  override operator fun invoke(): AuthorState {
    return (owner.table.let {
      val o = it.__offset(140)
      if (o != 0) {
        it.bb.getShort(o + it.position)
      } else {
        // An absent field yields ordinal 0, the first constant.
        0.toShort()
      }
    }).let {
      AuthorState::class.java.enumConstants[it.toInt()]
    }
  }
}
