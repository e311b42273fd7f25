/*
 * Holds an annotation's properties as a sparse map from integer keys to values and tracks which
 * keys changed. Edits go through setProperty or its typed wrappers, which record the key and
 * notify the optional listener when the stored instance differs. applyToAnnotation serializes the
 * map into separate key and value buffers, passes both with the native annotation to the document
 * annotation manager, and clears the pending keys. loadFromNative works the other way: it hands
 * each common key and each type-specific key to FlatbuffersActionMap.applyKey, with
 * suppressChanges raised so that the load itself is not recorded.
 */
package adapter.document

import android.graphics.RectF
import androidx.collection.SparseArrayCompat
import app.annotation.layout.UniqueArrayList
import app.core.SdkSingletons
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import com.pspdfkit.exceptions.PSPDFKitException
import com.pspdfkit.internal.jni.NativeAnnotation
import com.pspdfkit.internal.jni.NativeAnnotationManager
import buffer.BufferBuilder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import buffer.table.PointArrayTable
import buffer.table.PropertyTable

class AnnotationPropertyMap private constructor(
  val values: SparseArrayCompat<Any?>,
  var listener: FlatbuffersKeyHandler?,
) : Cloneable {

  constructor() : this(SparseArrayCompat(), null)

  /**
   * Delegates with a null listener, then assigns the given one.
   */
  constructor(listener: FlatbuffersKeyHandler?) : this(SparseArrayCompat(), null) {
    this.listener = listener
  }

  /**
   * Clones the other map's SparseArrayCompat, so the value objects are shared; the copy starts
   * with no listener and no pending changes.
   */
  constructor(other: AnnotationPropertyMap) : this(other.values.clone(), null)

  /**
   * Pending keys, read by hasChanges and applyToAnnotation and cleared by clearChanges and
   * applyToAnnotation.
   */
  val changedKeys = UniqueArrayList<Int>()
  /**
   * Only clearChanges resets this flag.
   */
  var changed = false

  /**
   * A key stored with a null value counts as absent.
   */
  @Synchronized
  fun containsKey(key: Int): Boolean = values[key] != null

  /**
   * Unlike setProperty with null, this records no change and calls no listener.
   */
  @Synchronized
  fun removeKey(key: Int) {
    values.remove(key)
    changedKeys.remove(key)
  }

  override fun equals(other: Any?): Boolean = equalsExcluding(other, null)

  /**
   * Sizes include excluded keys, so maps that differ only in whether an excluded key is present
   * compare unequal.
   */
  fun equalsExcluding(obj: Any?, keysToExclude: HashSet<Int>?): Boolean {
    if (this === obj) {
      return true
    }

    val that = obj as? AnnotationPropertyMap ?: return false

    if (values.size() != that.values.size()) {
      return false
    }
    var index = 0
    while (index < values.size()) {
      val key = values.keyAt(index)
      if (keysToExclude == null || !keysToExclude.contains(key)) {
        // Identical instances, including both null, skip equals. A key missing from that reads as
        // null there, which equals rejects.
        if (values[key] !== that.values[key]) {
          if (values[key] == null && that.values[key] != null || !values[key]!!.equals(that.values[key])) {
            return false
          }
        }
      }
      index++
    }
    return true
  }

  /**
   * Folds the entries in SparseArrayCompat's ascending key order, so maps with equal contents hash
   * alike. Example: one entry with key 9 and value hash h gives 0*37+9 = 9, then 9*37+h = 333+h.
   */
  override fun hashCode(): Int {
    var result = 0
    var i = 0
    while (i < values.size()) {
      result = result * 37 + values.keyAt(i)
      result = result * 37 + if (values.valueAt(i) == null) 0 else values.valueAt(i)!!.hashCode()
      i++
    }
    return result
  }

  override fun toString(): String = "AnnotationPropertyMap{$values}"

  @Synchronized
  fun copyFrom(other: AnnotationPropertyMap) {
    // Before the replace, the listener hears about each key of other whose instance differs. Keys
    // that only this map has are dropped without being reported, and changedKeys stays as it was.
    if (listener != null && !suppressChanges) {
      var i = 0
      val size = other.values.size()
      while (i < size) {
        val key = other.values.keyAt(i)
        val prevValue = values[key]
        val newValue = other.values[key]
        if (prevValue !== newValue) {
          listener!!.accept(key, prevValue, newValue)
        }
        i++
      }
    }

    values.clear()
    var index = 0
    val size = other.values.size()
    while (index < size) {
      val key: Int = other.values.keyAt(index)
      values.put(key, other.values[key])
      index++
    }
  }

  /**
   * Like copyFrom, but records every copied key as changed, even when the instance is unchanged,
   * and does so even while suppressChanges is set.
   */
  @Synchronized
  fun copyFromTracked(other: AnnotationPropertyMap) {
    if (listener != null && !suppressChanges) {
      var i = 0
      val size = other.values.size()
      while (i < size) {
        val key = other.values.keyAt(i)
        val prevValue = values[key]
        val newValue = other.values[key]
        if (prevValue !== newValue) {
          listener!!.accept(key, prevValue, newValue)
        }
        i++
      }
    }

    values.clear()
    var index = 0
    val size = other.values.size()
    while (index < size) {
      val key: Int = other.values.keyAt(index)
      values.put(key, other.values[key])
      changedKeys.add(key)
      changed = true
      index++
    }
  }

  /**
   * These use fixed keys 1, 9 and 4001; applyToAnnotation also writes native bounds to key 9.
   */
  fun setIntegerProperty(value: Int?) {
    setProperty(1, value)
  }

  fun setStringProperty(key: Int, value: String?) {
    setProperty(key, value)
  }

  fun setBoundsProperty(value: RectF?) {
    setProperty(9, value)
  }

  fun setBooleanProperty(value: Boolean?) {
    setProperty(4001, value)
  }

  /**
   * Null removes the key, and null over an absent key returns with nothing recorded. Unless
   * suppressChanges is set, the key is recorded even when the same instance is stored again. The
   * listener is called while this lock is held, and it fires only when the instance differs.
   */
  @Synchronized
  fun setProperty(key: Int, value: Any?) {
    val prevValue = values[key]
    if (prevValue == null && value == null) {
      return
    } else if (value == null) {
      values.remove(key)
    } else {
      values.put(key, value)
    }

    if (!suppressChanges) {
      changedKeys.add(key)
      changed = true
      if (listener != null && prevValue !== value) {
        listener!!.accept(key, prevValue, value)
      }
    }
  }

  fun updateProperty(key: Int, value: Any?) {
    setProperty(key, value)
  }

  /**
   * Returns null for a missing key, but throws IllegalArgumentException when the stored value is
   * not an instance of clazz.
   */
  @Synchronized
  fun getProperty(key: Int, clazz: Class<*>): Any? {
    return values[key]?.also { value ->
      if (!clazz.isInstance(value)) {
        throw IllegalArgumentException("Property with key $key is not a ${clazz.name}")
      }
    }?.let(clazz::cast)
  }

  /**
   * defValue covers only a missing key; a value of the wrong class still throws.
   */
  @Synchronized
  fun getPropertyOrDefault(key: Int, clazz: Class<*>, defValue: Any?): Any? {
    return values[key]?.also { value ->
      if (!clazz.isInstance(value)) {
        throw IllegalArgumentException("Property with key $key is not a ${clazz.name}")
      }
    }?.let(clazz::cast) ?: defValue
  }

  @Synchronized
  fun hasChanges(): Boolean = !changedKeys.isEmpty()

  @Synchronized
  fun clearChanges() {
    changedKeys.clear()
    changed = false
  }

  /**
   * Locks the manager first, then this map, so other code that takes both locks must keep that
   * order. Returns false when nothing is pending, before the license check.
   */
  fun applyToAnnotation(annotationManager: AnnotationManager2, nativeAnnotation: NativeAnnotation): Boolean {
    synchronized(annotationManager) {
      synchronized(this) {
        if (changedKeys.isEmpty()) {
          return false
        } else if (!SdkSingletons.getRenderCache()!!.isAnnotationEditingAllowed) {
          throw InvalidPSPDFKitLicenseException("Your license does not allow annotation editing.")
        }

        // Each builder is finished with the serialized table as its root.
        val valueBuilder = BufferBuilder(1024)
        // The same map is serialized twice, once for values and once for keys, into separate
        // builders whose bytes go out as separate arrays.
        val valueOffset = PropertySerializer(this@AnnotationPropertyMap).serializeValues(valueBuilder)
        valueBuilder.finish(valueOffset)

        val keyBuilder = BufferBuilder(1024)
        val keyOffset = PropertySerializer(this@AnnotationPropertyMap).serializeKeys(keyBuilder)
        keyBuilder.finish(keyOffset)

        val keyBytes = keyBuilder.sizedByteArray()
        val valueBytes = valueBuilder.sizedByteArray()

        // Throws ClassCastException unless the manager is a DocumentAnnotationManager.
        val boundsUpdate = (annotationManager as DocumentAnnotationManager).updateNativeProperties(
          nativeAnnotation,
          keyBytes,
          valueBytes
        )

        // These direct puts, like the one for key 8 below, bypass setProperty, so they add no
        // pending key and reach no listener.
        if (boundsUpdate != null) {
          values.put(9, boundsUpdate)
        }

        // After the current Date is stored, clearing changedKeys makes the next call return false
        // until a key is set again.
        values.put(8, Date())
        changedKeys.clear()
        return true
      }
    }
  }

  @Synchronized
  fun loadFromNative(annotation: NativeAnnotation, manager: NativeAnnotationManager) {
    // While the flag is raised, setProperty stores values without recording or notifying. The
    // finally block lowers the flag even when the null-buffer exception is thrown.
    suppressChanges = true
    try {

    val data: ByteArray? = manager.getProperties(annotation)
    if (data == null) {
      throw PSPDFKitException(String.format("Couldn't fetch properties for annotation %s: %s", annotation, annotation.annotationId))
    }

    val buffer = ByteBuffer.wrap(data)
    val table = PropertyTable()
    // The byte order must be set before getInt reads the leading int. That int plus the position
    // is where the table starts, so with position 0 a leading 12 starts it at 12.
    buffer.order(ByteOrder.LITTLE_ENDIAN)
    val i = buffer.getInt(buffer.position())
    table.init(i + buffer.position(), buffer)

    // Properties shared by all annotation types.
    val motorPlayer = FlatbuffersActionMap(table)
    motorPlayer.applyKey(this, 0)
    motorPlayer.applyKey(this, 1)
    motorPlayer.applyKey(this, 2)
    motorPlayer.applyKey(this, 3)
    motorPlayer.applyKey(this, 4)
    motorPlayer.applyKey(this, 6)
    motorPlayer.applyKey(this, 18)
    motorPlayer.applyKey(this, 16)
    motorPlayer.applyKey(this, 7)
    motorPlayer.applyKey(this, 8)
    motorPlayer.applyKey(this, 9)
    motorPlayer.applyKey(this, 1007)
    motorPlayer.applyKey(this, 22)
    motorPlayer.applyKey(this, 10)
    motorPlayer.applyKey(this, 11)
    motorPlayer.applyKey(this, 12)
    motorPlayer.applyKey(this, 5)
    motorPlayer.applyKey(this, 13)
    motorPlayer.applyKey(this, 14)
    motorPlayer.applyKey(this, 15)
    motorPlayer.applyKey(this, 24)
    motorPlayer.applyKey(this, 25)
    motorPlayer.applyKey(this, 26)
    motorPlayer.applyKey(this, 23)
    motorPlayer.applyKey(this, 19)
    motorPlayer.applyKey(this, 20)
    motorPlayer.applyKey(this, 21)
    motorPlayer.applyKey(this, 3000)
    motorPlayer.applyKey(this, 3001)
    motorPlayer.applyKey(this, 9001)

    // When table.a(4) is zero the type is 0. The type indexes AnnotationType.values(), so 0 picks
    // the first constant and an out-of-range value throws ArrayIndexOutOfBoundsException.
    val type = if (table.a(4) == 0) {
      0.toShort()
    } else {
      table.b.getShort(table.a(4) + table.a)
    }
    val annotationType: AnnotationType = AnnotationType.values()[type.toInt()]
    // Properties that only exist for the given annotation type.
    when (annotationType) {
      AnnotationType.FREETEXT -> {
        motorPlayer.applyKey(this, 1001)
        motorPlayer.applyKey(this, 1002)
        motorPlayer.applyKey(this, 1004)
        motorPlayer.applyKey(this, 1000)
        motorPlayer.applyKey(this, 1005)
        motorPlayer.applyKey(this, 1006)
        motorPlayer.applyKey(this, 101)
        motorPlayer.applyKey(this, 100)
        motorPlayer.applyKey(this, 102)
      }

      AnnotationType.INK -> {
        motorPlayer.applyKey(this, 2000)
        motorPlayer.applyKey(this, 101)
        motorPlayer.applyKey(this, 100)
      }

      AnnotationType.NOTE -> {
        motorPlayer.applyKey(this, 4000)
        motorPlayer.applyKey(this, 4001)
        motorPlayer.applyKey(this, 17)
      }

      AnnotationType.FILE -> motorPlayer.applyKey(this, 4000)
      AnnotationType.SOUND -> {
        motorPlayer.applyKey(this, 4000)
        motorPlayer.applyKey(this, 10001)
        motorPlayer.applyKey(this, 10002)
        motorPlayer.applyKey(this, 10003)
        motorPlayer.applyKey(this, 10004)
      }

      AnnotationType.STAMP -> {
        motorPlayer.applyKey(this, 6002)
        motorPlayer.applyKey(this, 6001)
        motorPlayer.applyKey(this, 4000)
        motorPlayer.applyKey(this, 2000)
      }

      AnnotationType.SCREEN,
      AnnotationType.RICHMEDIA,
        -> {
        motorPlayer.applyKey(this, 7002)
        motorPlayer.applyKey(this, 7003)
        motorPlayer.applyKey(this, 7000)
        motorPlayer.applyKey(this, 7001)
      }

      AnnotationType.HIGHLIGHT,
      AnnotationType.STRIKEOUT,
      AnnotationType.UNDERLINE,
      AnnotationType.SQUIGGLY,
        -> motorPlayer.applyKey(this, 5001)

      // In this branch and in the line, polyline, circle and square branches, keys 11001 and 11002
      // are applied only when table.a(150) is nonzero.
      AnnotationType.POLYGON -> {
        motorPlayer.applyKey(this, 101)
        motorPlayer.applyKey(this, 103)
        val points = PointArrayTable()

        var offset = table.a(150)
        val points2 = if (offset != 0) points.also { it.init(offset + table.a, table.b) } else null
        if (points2 != null) {
          motorPlayer.applyKey(this, 11001)
          motorPlayer.applyKey(this, 11002)
        }
      }

      AnnotationType.POLYLINE -> {
        motorPlayer.applyKey(this, 101)
        motorPlayer.applyKey(this, 103)
        motorPlayer.applyKey(this, 102)
        motorPlayer.applyKey(this, 105)
        val points = PointArrayTable()

        var offset = table.a(150)
        val points2 = if (offset != 0) points.also { it.init(offset + table.a, table.b) } else null
        if (points2 != null) {
          motorPlayer.applyKey(this, 11001)
          motorPlayer.applyKey(this, 11002)
        }
      }

      AnnotationType.LINE -> {
        motorPlayer.applyKey(this, 101)
        motorPlayer.applyKey(this, 100)
        motorPlayer.applyKey(this, 102)
        motorPlayer.applyKey(this, 104)
        val points = PointArrayTable()

        var offset = table.a(150)
        val points2 = if (offset != 0) points.also { it.init(offset + table.a, table.b) } else null
        if (points2 != null) {
          motorPlayer.applyKey(this, 11001)
          motorPlayer.applyKey(this, 11002)
        }
      }

      AnnotationType.CIRCLE,
      AnnotationType.SQUARE,
        -> {
        motorPlayer.applyKey(this, 101)
        val points = PointArrayTable()

        var offset = table.a(150)
        val points2 = if (offset != 0) points.also { it.init(offset + table.a, table.b) } else null
        if (points2 != null) {
          motorPlayer.applyKey(this, 11001)
          motorPlayer.applyKey(this, 11002)
        }
      }

      AnnotationType.REDACT -> {
        motorPlayer.applyKey(this, 5001)
        motorPlayer.applyKey(this, 8001)
        motorPlayer.applyKey(this, 8002)
        motorPlayer.applyKey(this, 8003)
      }

      AnnotationType.WIDGET -> {
        motorPlayer.applyKey(this, 1001)
        motorPlayer.applyKey(this, 1002)
        motorPlayer.applyKey(this, 1004)
      }

      else -> {}
    }

    } finally {
    suppressChanges = false
    }
  }

  /**
   * This flag also gates the listener in copyFrom and copyFromTracked; within this class only
   * loadFromNative raises it.
   */
  var suppressChanges = false
}
