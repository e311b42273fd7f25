package adapter.document

import com.pspdfkit.annotations.Annotation
import java.lang.ref.WeakReference

/** What a native annotation knows of its Java annotation; [NativeAnnotationHandle] is it. */
interface AnnotationPlatformReference {
  val annotationReference: WeakReference<Annotation>
}
