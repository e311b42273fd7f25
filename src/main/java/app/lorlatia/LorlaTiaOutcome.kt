/*
 * Pairs a decoded value with the native result it came from; hasError only checks whether that
 * native result carries an error.
 */
package app.lorlatia

import com.pspdfkit.internal.jni.NativeContentEditingResult

class LorlaTiaOutcome(val value: Any?, val nativeResult: NativeContentEditingResult) {
     fun hasError(): Boolean {
        return nativeResult.error != null
    }
}
