package adapter.document

import action.serialization.ActionFactory
import buffer.table.ActionTable
import com.pspdfkit.annotations.actions.Action
import com.pspdfkit.annotations.actions.AnnotationTriggerEvent
import java.util.EnumMap

/**
 * Getter for the additional actions (slot 76, vector of tables: 4 trigger event as short, 6 action table)
 */
internal class Slot3001(
  private val annotation: FlatbuffersActionMap
) : () -> Map<AnnotationTriggerEvent, Action>? {
  override fun invoke(): Map<AnnotationTriggerEvent, Action>? {
    val table = annotation.host
    val offset = table.a(76)
    // An absent field gives null.
    if (offset == 0) return null
    val actions = EnumMap<AnnotationTriggerEvent, Action>(AnnotationTriggerEvent::class.java)
    val length = table.d(offset)
    for (index in 0 until length) {
      val element = index * 4 + table.c(offset)
      // Each element points at its entry table, relative to its own position.
      val entry = ActionTable().also { it.a(table.b.getInt(element) + element, table.b) }
      val eventOffset = entry.a(4)
      val actionOffset = entry.a(6)
      if (actionOffset == 0) continue
      val actionPosition = actionOffset + entry.a
      val action = ActionFactory.create(ActionTable().also { it.a(table.b.getInt(actionPosition) + actionPosition, table.b) })
      // Actions of kinds the factory does not build are left out.
      if (action != null) {
        val event = if (eventOffset != 0) table.b.getShort(eventOffset + entry.a).toInt() else 0
        actions[AnnotationTriggerEvent.values()[event]] = action
      }
    }
    return actions
  }
}
