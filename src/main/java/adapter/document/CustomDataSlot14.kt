/*
 * Follows slot 14 to a nested table, reads that table's field 4 as a string and parses it as JSON,
 * yielding null when any step is absent.
 */
package adapter.document

import com.pspdfkit.utils.PdfLog
import org.json.JSONException
import org.json.JSONObject
import buffer.table.TableStruct

/**
 * Getter for the custom data (slot 14, JSON)
 */
internal class CustomDataSlot14(
  private val annotation: FlatbuffersActionMap
) : () -> JSONObject? {
  override fun invoke(): JSONObject? {
    val table = annotation.host
    val offset = table.a(14)
    val custom = offset.takeIf { it != 0 }?.let {
      // Follow the indirect offset to the nested table
      val position = it + table.a
      // The stored int is relative to its own position, so it is added to position.
      TableStruct().also { obj -> obj.a(table.b.getInt(position) + position, table.b) }
    }
    val json = custom?.let {
      val jsonOffset = it.a(4)
      val string = jsonOffset.takeIf { it != 0 }?.let { f -> it.b(f + it.a) }
      string?.let {
        try {
          JSONObject(it)
        } catch (e: JSONException) {
          // Malformed JSON is logged and yields null rather than throwing.
          PdfLog.d("PSPDFKit.Annotations", e, "Can't parse custom data json: %s", string)
          null
        }
      }
    }
    return json
  }
}
