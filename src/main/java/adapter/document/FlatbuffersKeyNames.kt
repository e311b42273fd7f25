/*
 * Maps the numeric property keys of annotation property maps to readable names for log output.
 * PropertySerializer calls keyName whenever it warns about a property it does not write.
 */
package adapter.document

/** Names of the annotation property keys, for log messages. */
object FlatbuffersKeyNames {
  /**
   * Keys fall into numeric ranges (0 to 26, the 100s, the 1000s and so on), and this map holds the
   * same keys as PropertySerializer.SLOTS. A number missing here, such as 1003, makes keyName
   * return "1003".
   */
  private val names = mapOf(
    0 to "OBJECT_NUMBER", 1 to "PAGE_INDEX", 2 to "NAME", 3 to "SUBJECT", 4 to "TYPE", 5 to "CREATOR", 6 to "UUID",
    7 to "MODIFICATION_DATE", 8 to "CREATION_DATE", 9 to "BOUNDING_BOX", 10 to "COLOR", 11 to "FILL_COLOR",
    12 to "ALPHA", 13 to "STROKE_COLOR", 14 to "BORDER_STYLE", 15 to "BORDER_DASH_ARRAY", 16 to "FLAGS",
    17 to "NOTE_STATE", 18 to "ROTATION", 19 to "AUTHOR_STATE", 20 to "TITLE", 21 to "IN_REPLY_TO",
    22 to "APPEARANCE_BOX", 23 to "BLEND_MODE", 24 to "BORDER_EFFECT", 25 to "BORDER_EFFECT_INTENSITY",
    26 to "CONTENTS", 100 to "INTENT", 101 to "LINE_WIDTH", 102 to "LINE_ENDS", 103 to "POINTS", 104 to "LINE",
    105 to "CLOSED", 1000 to "TEXT_JUSTIFICATION", 1001 to "FONT_NAME", 1002 to "TEXT_SIZE", 1004 to "TEXT_COLOR",
    1005 to "VERTICAL_ALIGNMENT", 1006 to "TEXT_FLAGS", 1007 to "INSETS", 2000 to "IS_SIGNATURE", 3000 to "ACTION",
    3001 to "ADDITIONAL_ACTIONS", 4000 to "ICON_NAME", 4001 to "OPEN", 5001 to "RECTS", 6001 to "STAMP_TITLE",
    6002 to "STAMP_SUBTITLE", 7000 to "MEDIA_MODE", 7001 to "MEDIA_OPTIONS", 7002 to "MEDIA_CONTENT_TYPE",
    7003 to "MEDIA_TEXT", 8001 to "OVERLAY_COLOR", 8002 to "OVERLAY_TEXT", 8003 to "REPEAT_OVERLAY_TEXT",
    9001 to "CUSTOM_DATA", 10001 to "SAMPLE_RATE", 10002 to "CHANNELS", 10003 to "SAMPLE_SIZE",
    10004 to "AUDIO_ENCODING", 11001 to "MEASUREMENT_PRECISION", 11002 to "MEASUREMENT_SCALE",
  )

  /** The key's name, or the number itself for a key without one. */
  @JvmStatic
  fun keyName(key: Int): String = names[key] ?: key.toString()
}
