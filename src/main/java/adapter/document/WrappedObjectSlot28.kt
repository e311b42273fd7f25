package adapter.document

import action.serialization.ActionFactory
import buffer.table.ActionTable

/**
 * Getter for slot 28 (nested action table)
 */
internal class WrappedObjectSlot28(
  private val annotation: FlatbuffersActionMap
) : () -> Any? {
  override fun invoke(): Any? {
    val table = annotation.host
    val offset = table.a(28)
    val action = offset.takeIf { it != 0 }?.let {
      // Follow the indirect offset to the nested table
      val position = it + table.a
      // The stored int is relative to its own position, so the two are added.
      ActionTable().also { obj -> obj.a(table.b.getInt(position) + position, table.b) }
    }
    // When the field is absent, null is still handed to the factory.
    return ActionFactory.create(action)
  }
}
