/*
 * Turns an annotation's property map into two FlatBuffers tables for the native side.
 * serializeValues snapshots the values under the map's lock and first writes every string, vector
 * and nested table. It then opens one table and places each key in the field derived from its
 * SLOTS entry, either as an offset to an object already written or inline through writeInline.
 * serializeKeys takes a similar snapshot of the changed keys. Both write into a BufferBuilder the
 * caller finishes, and each returns the offset of the table it ends.
 */
package adapter.document

import android.graphics.PointF
import android.graphics.RectF
import bridge.FlatBufferConverters
import buffer.BufferBuilder
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.annotations.actions.GoToAction
import com.pspdfkit.annotations.actions.UriAction
import com.pspdfkit.annotations.measurements.MeasurementPrecision
import com.pspdfkit.annotations.measurements.Scale
import com.pspdfkit.utils.EdgeInsets
import com.pspdfkit.utils.PdfLog
import geometry.RectF8
import org.json.JSONObject
import java.util.Date

/**
 * Writes an [AnnotationPropertyMap] as the flatbuffer tables the native annotation manager takes:
 * [serializeValues] the property table, laid out as the readers in [FlatbuffersActionMap] read it,
 * and [serializeKeys] a table whose field 0 lists the changed keys.
 */
class PropertySerializer(private val properties: AnnotationPropertyMap) {

  fun serializeKeys(builder: BufferBuilder): Int {
    // Copied under the map's lock so that a concurrent change cannot alter the key list while it
    // is being written.
    val keys = synchronized(properties) { properties.changedKeys.toIntArray() }
    builder.startVector(4, keys.size, 4)
    // The builder writes back to front, so adding the last key first leaves the vector in the
    // original key order.
    for (i in keys.indices.reversed()) builder.addInt(keys[i])
    val vector = builder.endVector()
    builder.startTable(1)
    builder.addOffsetField(0, vector)
    return builder.endTable()
  }

  fun serializeValues(builder: BufferBuilder): Int {
    // A snapshot of the sparse array as a map from key to value, taken under the same lock as the
    // changed keys.
    val values = synchronized(properties) { (0 until properties.values.size()).associate { properties.values.keyAt(it) to properties.values.valueAt(it) } }
    // Strings, vectors and nested tables are written before the table is opened.
    val objects = HashMap<Int, Int>()
    for ((key, value) in values) {
      // Null values are skipped here and logged in the second pass. A 0 offset from writeObject
      // marks a value that is written inline instead.
      val offset = writeObject(builder, key, value ?: continue)
      if (offset != 0) objects[key] = offset
    }
    builder.startTable(FIELD_COUNT)
    for ((key, value) in values) {
      val slot = SLOTS[key]
      if (slot == null || value == null) {
        PdfLog.w("PSPDFKit.Annotations", "Property %s is not written.", FlatbuffersKeyNames.keyName(key))
        continue
      }
      // A vtable slot maps to a field index as (slot - 4) / 2: OBJECT_NUMBER at slot 10 becomes
      // field 3, and PAGE_INDEX at slot 6 becomes field 1.
      val field = (slot - 4) / 2
      val objectOffset = objects[key]
      if (objectOffset != null) builder.addOffsetField(field, objectOffset) else writeInline(builder, field, key, value)
    }
    return builder.endTable()
  }

  /**
   * Branches are tried in order, so a String is written as a string under any key before the
   * key-specific cases are reached. Any value no branch matches returns 0.
   */
  private fun writeObject(builder: BufferBuilder, key: Int, value: Any): Int = when {
    value is String -> builder.createString(value)
    key == 15 -> intVector(builder, (value as List<*>).map { it as Int })
    // Line ends are written as a vector of two shorts, end added first, so the start lands at
    // index 0, where Slot102 reads it.
    key == 102 -> (value as Pair<*, *>).let { ends ->
      builder.startVector(2, 2, 2)
      builder.addShort((ends.second as LineEndType).ordinal.toShort())
      builder.addShort((ends.first as LineEndType).ordinal.toShort())
      builder.endVector()
    }
    key == 103 -> pointVector(builder, (value as List<*>).map { it as PointF })
    key == 104 -> (value as Pair<*, *>).let { pointVector(builder, listOf(it.first as PointF, it.second as PointF)) }
    // Each quad takes 32 bytes, eight floats, pushed back to front so that a reader sees x1, y1
    // through x4, y4.
    key == 5001 -> (value as List<*>).let { rects ->
      builder.startVector(32, rects.size, 4)
      for (rect in rects.reversed()) {
        val r = rect as RectF8
        for (f in floatArrayOf(r.y4, r.x4, r.y3, r.x3, r.y2, r.x2, r.y1, r.x1)) builder.putFloat(f)
      }
      builder.endVector()
    }
    // A JSON object becomes a one-field table holding its text as a string.
    value is JSONObject -> builder.createString(value.toString()).let { json ->
      builder.startTable(1)
      builder.addOffsetField(0, json)
      builder.endTable()
    }
    // Field 0 holds the action kind as a byte and field 1 the page index, matching the vtable
    // slots 4 and 6 that ActionFactory.create reads.
    value is GoToAction -> {
      builder.startTable(2)
      builder.addIntField(1, value.pageIndex)
      builder.addByteField(0, value.type.ordinal.toByte())
      builder.endTable()
    }
    // A null URI is written as an empty string, so the URI field is present even when the action
    // has no URI.
    value is UriAction -> builder.createString(value.uri.orEmpty()).let { uri ->
      builder.startTable(3)
      builder.addOffsetField(2, uri)
      builder.addByteField(0, value.type.ordinal.toByte())
      builder.endTable()
    }
    else -> 0
  }

  /**
   * Chooses the field width by value type and, for a few keys, by key. A Boolean becomes a 0 or 1
   * byte, which Slot2000 reads as true for any nonzero byte.
   */
  private fun writeInline(builder: BufferBuilder, field: Int, key: Int, value: Any) {
    when (value) {
      is Boolean -> builder.addByteField(field, if (value) 1 else 0)
      is Byte -> builder.addByteField(field, value)
      is MeasurementPrecision -> {
        // From WHOLE_INCH on, the fraction flag is 1 and a power of two is stored: an ordinal two
        // past WHOLE_INCH gives 1 shl 2 = 4. Earlier constants store flag 0 and their own ordinal.
        val fraction = value.ordinal >= MeasurementPrecision.WHOLE_INCH.ordinal
        // The 8-byte struct is aligned to 4 and written back to front, and slot then records its
        // position for the field.
        builder.prep(4, 8)
        builder.putShort(0)
        builder.putShort(if (fraction) 1 else 0)
        builder.putInt(if (fraction) 1 shl (value.ordinal - MeasurementPrecision.WHOLE_INCH.ordinal) else value.ordinal)
        builder.slot(field)
      }
      is Enum<*> -> if (key == 10004) builder.addIntField(field, value.ordinal) else builder.addShortField(field, value.ordinal.toShort())
      is Int -> when (key) {
        // The object number is written as a long and the text justification as a byte; any other
        // Int becomes a 4-byte field.
        0 -> builder.addLongField(field, value.toLong())
        1000 -> builder.addByteField(field, value.toByte())
        else -> builder.addIntField(field, value)
      }
      is Float -> builder.addFloatField(field, value)
      is Date -> builder.addLongField(field, value.time / 1000)
      is RectF -> FlatBufferConverters.packRectF(value, builder).also { builder.slot(field) }
      is EdgeInsets -> {
        // The 16-byte insets struct is pushed right first, so it reads back as top, left, bottom,
        // right.
        builder.prep(4, 16)
        for (f in floatArrayOf(value.right, value.bottom, value.left, value.top)) builder.putFloat(f)
        builder.slot(field)
      }
      is Scale -> {
        // Twelve bytes pushed back to front, so a reader sees unitFrom, unitTo, valueFrom,
        // valueTo.
        builder.prep(4, 12)
        builder.putFloat(value.valueTo)
        builder.putFloat(value.valueFrom)
        builder.putShort(value.unitTo.ordinal.toShort())
        builder.putShort(value.unitFrom.ordinal.toShort())
        builder.slot(field)
      }
      is Set<*> -> {
        // Flag sets are bit masks by ordinal; media options keep NO_FLAGS as no bit.
        val bits = value.fold(0L) { bits, flag -> (flag as Enum<*>).let { if (it.name == "NO_FLAGS") bits else bits or (1L shl it.ordinal) } }
        // FLAGS (key 16) keeps the full 64-bit mask, while other sets are cut to an int. Flags at
        // ordinals 0 and 3 give 9 either way.
        if (key == 16) builder.addLongField(field, bits) else builder.addIntField(field, bits.toInt())
      }
      // Additional actions, and actions other than go-to and URI, are not written.
      else -> PdfLog.w("PSPDFKit.Annotations", "Property %s is not written.", FlatbuffersKeyNames.keyName(key))
    }
  }

  /**
   * Uses the same reverse push as serializeKeys, so the vector keeps the list order.
   */
  private fun intVector(builder: BufferBuilder, ints: List<Int>): Int {
    builder.startVector(4, ints.size, 4)
    for (value in ints.reversed()) builder.addInt(value)
    return builder.endVector()
  }

  private fun pointVector(builder: BufferBuilder, points: List<PointF>): Int {
    // Each point takes 8 bytes, and y is pushed before x so that x reads first, matching Slot104.
    builder.startVector(8, points.size, 4)
    for (point in points.reversed()) {
      builder.putFloat(point.y)
      builder.putFloat(point.x)
    }
    return builder.endVector()
  }

  companion object {
    /** The vtable offset of each key's field, as the readers in [FlatbuffersActionMap] read them. */
    @JvmField
    val SLOTS: Map<Int, Int> = mapOf(
      0 to 10, 1 to 6, 2 to 100, 3 to 90, 4 to 4, 5 to 92, 6 to 108, 7 to 102, 8 to 104, 9 to 18, 10 to 34,
      11 to 38, 12 to 46, 13 to 36, 14 to 52, 15 to 50, 16 to 106, 17 to 138, 18 to 8, 19 to 140, 20 to 12,
      21 to 136, 22 to 20, 23 to 48, 24 to 54, 25 to 56, 26 to 84, 100 to 16, 101 to 26, 102 to 30, 103 to 24,
      104 to 40, 105 to 82, 1000 to 114, 1001 to 62, 1002 to 64, 1004 to 42, 1005 to 68, 1006 to 66,
      1007 to 74, 2000 to 44, 3000 to 28, 3001 to 76, 4000 to 32, 4001 to 116, 5001 to 22, 6001 to 58,
      6002 to 60, 7000 to 130, 7001 to 132, 7002 to 126, 7003 to 128, 8001 to 144, 8002 to 146, 8003 to 148,
      9001 to 14, 10001 to 70, 10002 to 72, 10003 to 120, 10004 to 124, 11001 to 152, 11002 to 150,
    )

    /**
     * The highest slot, 152 for MEASUREMENT_PRECISION, gives (152 - 4) / 2 + 1 = 75 fields,
     * numbered 0 to 74.
     */
    private const val FIELD_COUNT = (152 - 4) / 2 + 1
  }
}
