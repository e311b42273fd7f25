/*
 * Converts QuizViewModel.State to and from a JSON object with 27 named keys, using Moshi. The
 * constructor takes one delegate adapter per field type from the Moshi instance, and every later
 * read and write reuses it. Reading matches each key against a fixed name list and records which
 * keys it has seen in a bit mask. It then calls the State constructor directly if every key was
 * present, or otherwise calls Kotlin's defaults constructor so that absent keys take State's
 * default values. Writing emits every field in the same order as the name list.
 */
package com.syvodex.pilottraining.ui.quiz

import com.syvodex.pilottraining.data.model.QuizMode
import com.syvodex.pilottraining.data.model.Reference
import com.syvodex.pilottraining.data.model.SessionType
import com.syvodex.pilottraining.data.model.UserCategory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds no per-call state except the cached reflective constructor, so one instance can serve any
 * number of reads and writes.
 */
public class QuizViewModel_StateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuizViewModel.State>() {
  /**
   * selectName returns the position of a key in this list, and fromJson uses that position both as
   * the when-branch number and as the bit it clears in mask0. Reordering or inserting a name
   * therefore has to move the matching branch, its mask constant, and the constructor arguments
   * with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("initialized", "isLoading",
      "quizId", "quizMode", "premiumFeaturesEnabled", "presentationMode", "categories",
      "questionState", "testTimeLimitSec", "quizStartDateEpochMs", "millisUntilFinished",
      "passingScore", "position", "courseId", "promptedAboutQuizCompleted", "videoId", "volumeId",
      "pickerValue", "shouldPromptAboutEmptyList", "sessionType", "courseType", "isNewSession",
      "volumeQuizId", "backOnClose", "isRetryAll", "isCheckrideSession", "references")

  /**
   * One Boolean adapter serves all fourteen Boolean fields; the trailing name only labels lookup
   * errors, so the fact that it says "initialized" has no effect on the other fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "initialized")

  /**
   * This resolves to the same String adapter as stringAdapter below. The difference is in
   * fromJson: values read through this one may be null, and quizId is the only field read with it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "quizId")

  private val quizModeAdapter: JsonAdapter<QuizMode> = moshi.adapter(QuizMode::class.java,
      emptySet(), "quizMode")

  private val presentationModeAdapter: JsonAdapter<QuizViewModel.PresentationMode> =
      moshi.adapter(QuizViewModel.PresentationMode::class.java, emptySet(), "presentationMode")

  private val listOfUserCategoryAdapter: JsonAdapter<List<UserCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserCategory::class.java),
      emptySet(), "categories")

  /**
   * The list type is erased at runtime, so this behaves like any List adapter. The declared
   * MutableList type only lets the result be handed to State's questionState parameter without a
   * cast.
   */
  private val mutableListOfStatefulQuestionAdapter: JsonAdapter<MutableList<QuizViewModel.StatefulQuestion>>
      =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      QuizViewModel.StatefulQuestion::class.java), emptySet(), "questionState")

  /**
   * Shared by testTimeLimitSec, quizStartDateEpochMs and millisUntilFinished; the name argument
   * again only labels errors.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "testTimeLimitSec")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "passingScore")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "courseId")

  private val sessionTypeAdapter: JsonAdapter<SessionType> =
      moshi.adapter(SessionType::class.java, emptySet(), "sessionType")

  private val listOfReferenceAdapter: JsonAdapter<List<Reference>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Reference::class.java), emptySet(),
      "references")

  /**
   * Filled in lazily on the first read that is missing a key. If two threads race here, both
   * perform the same lookup, and whichever write lands last is kept; either value is equivalent.
   */
  @Volatile
  private var constructorRef: Constructor<QuizViewModel.State>? = null

  public override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(QuizViewModel.State)") }

  /**
   * The locals start as placeholders, not as State's defaults. A key that never appears leaves its
   * bit in mask0 set, and the defaults constructor then ignores the placeholder for that parameter
   * and uses State's default instead.
   */
  public override fun fromJson(reader: JsonReader): QuizViewModel.State {
    var initialized: Boolean? = false
    var isLoading: Boolean? = false
    var quizId: String? = null
    var quizMode: QuizMode? = null
    var premiumFeaturesEnabled: Boolean? = false
    var presentationMode: QuizViewModel.PresentationMode? = null
    var categories: List<UserCategory>? = null
    var questionState: MutableList<QuizViewModel.StatefulQuestion>? = null
    var testTimeLimitSec: Long? = 0L
    var quizStartDateEpochMs: Long? = 0L
    var millisUntilFinished: Long? = 0L
    var passingScore: Int? = 0
    var position: Int? = 0
    var courseId: String? = null
    var promptedAboutQuizCompleted: Boolean? = false
    var videoId: String? = null
    var volumeId: String? = null
    var pickerValue: Int? = 0
    var shouldPromptAboutEmptyList: Boolean? = false
    var sessionType: SessionType? = null
    var courseType: Boolean? = false
    var isNewSession: Boolean? = false
    var volumeQuizId: String? = null
    var backOnClose: Boolean? = false
    var isRetryAll: Boolean? = false
    var isCheckrideSession: Boolean? = false
    var references: List<Reference>? = null
    // Every bit starts at 1, meaning "absent". Reading a key clears its bit, so bit i of the
    // result is set exactly when name i of options never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // For a repeated key, the later value overwrites the earlier one; clearing the same bit
      // twice changes nothing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object or array, are consumed,
          // so unknown keys never fail the read.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null field throws through Util.unexpectedNull, naming
          // the field and the reader's path. Only a missing key falls back to a default; a null
          // value never does.
          initialized = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initialized",
              "initialized", reader)
          // Clears bit 0 for "initialized". Each later branch clears the bit equal to its index;
          // for example, "position" at index 12 uses 0xffffefff, which clears 0x1000.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          isLoading = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLoading",
              "isLoading", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // quizId has no null check, so an explicit null is stored and still counts as present:
          // the bit is cleared and null, not the default, reaches State.
          quizId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          quizMode = quizModeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quizMode",
              "quizMode", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          premiumFeaturesEnabled = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("premiumFeaturesEnabled", "premiumFeaturesEnabled", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          presentationMode = presentationModeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("presentationMode", "presentationMode", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          categories = listOfUserCategoryAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("categories", "categories", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // A list element that the StatefulQuestion adapter cannot read fails the whole State
          // read; no partial list is kept.
          questionState = mutableListOfStatefulQuestionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("questionState", "questionState", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          testTimeLimitSec = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("testTimeLimitSec", "testTimeLimitSec", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          quizStartDateEpochMs = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("quizStartDateEpochMs", "quizStartDateEpochMs", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          millisUntilFinished = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("millisUntilFinished", "millisUntilFinished", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          passingScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passingScore",
              "passingScore", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
              "position", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          // From here on, the String fields reject null, unlike quizId above.
          courseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("courseId",
              "courseId", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          promptedAboutQuizCompleted = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("promptedAboutQuizCompleted", "promptedAboutQuizCompleted",
              reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          videoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoId",
              "videoId", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          volumeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeId",
              "volumeId", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          pickerValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickerValue",
              "pickerValue", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          shouldPromptAboutEmptyList = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("shouldPromptAboutEmptyList", "shouldPromptAboutEmptyList",
              reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          // What counts as a valid SessionType value is decided by that type's own adapter; this
          // branch only rejects null.
          sessionType = sessionTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("sessionType", "sessionType", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          courseType = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("courseType", "courseType", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          isNewSession = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isNewSession", "isNewSession", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          volumeQuizId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("volumeQuizId", "volumeQuizId", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          backOnClose = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("backOnClose", "backOnClose", reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          isRetryAll = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isRetryAll", "isRetryAll", reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          isCheckrideSession = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCheckrideSession", "isCheckrideSession", reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          references = listOfReferenceAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("references", "references", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xf8000000 has its low 27 bits clear and its top 5 set, which is exactly -1 with bits 0–26
    // cleared. Equality therefore means every one of the 27 keys was read, and the non-null
    // assertions cannot fail, because each required field either got a non-null value or threw.
    // For example, a JSON object holding only quizMode and courseId leaves mask0 at -1 with only
    // bits 3 and 13 cleared, so the read takes the else branch.
    if (mask0 == 0xf8000000.toInt()) {
      // Every field was present, so the constructor can be called directly
      @Suppress("UNCHECKED_CAST")
      return QuizViewModel.State(
        initialized = initialized!!,
        isLoading = isLoading!!,
        quizId = quizId,
        quizMode = quizMode!!,
        premiumFeaturesEnabled = premiumFeaturesEnabled!!,
        presentationMode = presentationMode!!,
        categories = categories!!,
        questionState = questionState!!,
        testTimeLimitSec = testTimeLimitSec!!,
        quizStartDateEpochMs = quizStartDateEpochMs!!,
        millisUntilFinished = millisUntilFinished!!,
        passingScore = passingScore!!,
        position = position!!,
        courseId = courseId!!,
        promptedAboutQuizCompleted = promptedAboutQuizCompleted!!,
        videoId = videoId!!,
        volumeId = volumeId!!,
        pickerValue = pickerValue!!,
        shouldPromptAboutEmptyList = shouldPromptAboutEmptyList!!,
        sessionType = sessionType!!,
        courseType = courseType!!,
        isNewSession = isNewSession!!,
        volumeQuizId = volumeQuizId!!,
        backOnClose = backOnClose!!,
        isRetryAll = isRetryAll!!,
        isCheckrideSession = isCheckrideSession!!,
        references = references!!
      )
    } else {
      // Missing fields take their defaults through the synthetic defaults constructor
      val localConstructor: Constructor<QuizViewModel.State> = this.constructorRef ?:
          QuizViewModel.State::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, QuizMode::class.java,
          Boolean::class.javaPrimitiveType, QuizViewModel.PresentationMode::class.java,
          List::class.java, List::class.java, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, SessionType::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order must match the parameter types passed to getDeclaredConstructor: the 27
      // fields, then mask0 as the defaults bitmask, then null for the DefaultConstructorMarker
      // slot. Within mask0, a set bit selects State's default for that parameter, and the top five
      // bits are set but match no parameter. Any exception thrown by the State constructor comes
      // out wrapped by reflection rather than as its original type.
      return localConstructor.newInstance(
        initialized,
        isLoading,
        quizId,
        quizMode,
        premiumFeaturesEnabled,
        presentationMode,
        categories,
        questionState,
        testTimeLimitSec,
        quizStartDateEpochMs,
        millisUntilFinished,
        passingScore,
        position,
        courseId,
        promptedAboutQuizCompleted,
        videoId,
        volumeId,
        pickerValue,
        shouldPromptAboutEmptyList,
        sessionType,
        courseType,
        isNewSession,
        volumeQuizId,
        backOnClose,
        isRetryAll,
        isCheckrideSession,
        references,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * A null State is rejected rather than written as JSON null; nullSafe() produces an adapter that
   * handles null before this method is reached.
   */
  public override fun toJson(writer: JsonWriter, value_: QuizViewModel.State?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on every call and in the same order as options. The output therefore
    // always has all 27 keys, so reading it back takes the direct-constructor path in fromJson,
    // whatever defaults State declares.
    writer.beginObject()
    writer.name("initialized")
    booleanAdapter.toJson(writer, value_.initialized)
    writer.name("isLoading")
    booleanAdapter.toJson(writer, value_.isLoading)
    writer.name("quizId")
    // quizId can be null here. Whether a null value keeps its "quizId" name in the output depends
    // on the writer's serializeNulls setting; if the pair is dropped, the next read treats quizId
    // as absent and uses State's default.
    nullableStringAdapter.toJson(writer, value_.quizId)
    writer.name("quizMode")
    quizModeAdapter.toJson(writer, value_.quizMode)
    writer.name("premiumFeaturesEnabled")
    booleanAdapter.toJson(writer, value_.premiumFeaturesEnabled)
    writer.name("presentationMode")
    presentationModeAdapter.toJson(writer, value_.presentationMode)
    writer.name("categories")
    listOfUserCategoryAdapter.toJson(writer, value_.categories)
    writer.name("questionState")
    mutableListOfStatefulQuestionAdapter.toJson(writer, value_.questionState)
    writer.name("testTimeLimitSec")
    longAdapter.toJson(writer, value_.testTimeLimitSec)
    writer.name("quizStartDateEpochMs")
    longAdapter.toJson(writer, value_.quizStartDateEpochMs)
    writer.name("millisUntilFinished")
    longAdapter.toJson(writer, value_.millisUntilFinished)
    writer.name("passingScore")
    intAdapter.toJson(writer, value_.passingScore)
    writer.name("position")
    intAdapter.toJson(writer, value_.position)
    writer.name("courseId")
    // Writing uses the non-null String adapter for courseId, videoId, volumeId and volumeQuizId,
    // matching the null rejection in fromJson.
    stringAdapter.toJson(writer, value_.courseId)
    writer.name("promptedAboutQuizCompleted")
    booleanAdapter.toJson(writer, value_.promptedAboutQuizCompleted)
    writer.name("videoId")
    stringAdapter.toJson(writer, value_.videoId)
    writer.name("volumeId")
    stringAdapter.toJson(writer, value_.volumeId)
    writer.name("pickerValue")
    intAdapter.toJson(writer, value_.pickerValue)
    writer.name("shouldPromptAboutEmptyList")
    booleanAdapter.toJson(writer, value_.shouldPromptAboutEmptyList)
    writer.name("sessionType")
    sessionTypeAdapter.toJson(writer, value_.sessionType)
    writer.name("courseType")
    booleanAdapter.toJson(writer, value_.courseType)
    writer.name("isNewSession")
    booleanAdapter.toJson(writer, value_.isNewSession)
    writer.name("volumeQuizId")
    stringAdapter.toJson(writer, value_.volumeQuizId)
    writer.name("backOnClose")
    booleanAdapter.toJson(writer, value_.backOnClose)
    writer.name("isRetryAll")
    booleanAdapter.toJson(writer, value_.isRetryAll)
    writer.name("isCheckrideSession")
    booleanAdapter.toJson(writer, value_.isCheckrideSession)
    writer.name("references")
    listOfReferenceAdapter.toJson(writer, value_.references)
    // Closes the object opened above; the delegate adapters only write values, so this method owns
    // the braces and every key name.
    writer.endObject()
  }
}
