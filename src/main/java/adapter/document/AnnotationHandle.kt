package adapter.document

import com.pspdfkit.internal.jni.NativeAnnotation
import com.pspdfkit.internal.jni.NativeAnnotationManager

/** Binds an attached annotation to its native object and the native manager that keeps it. */
class AnnotationHandle(
  @JvmField val nativeAnnotation: NativeAnnotation,
  @JvmField val nativeManager: NativeAnnotationManager,
)
