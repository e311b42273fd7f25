package app.forms

import com.pspdfkit.annotations.actions.AnnotationTriggerEvent
import com.pspdfkit.annotations.actions.JavaScriptAction
import com.pspdfkit.forms.ChoiceFormElement
import com.pspdfkit.forms.ComboBoxFormElement
import com.pspdfkit.forms.FormElement
import com.pspdfkit.forms.TextInputFormat
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal object FormElementUtils {
    /**
     * Runs the JavaScript keystroke event of a combo box or list field with [contents] when the document
     * has keystroke events enabled; otherwise [contents] is returned unchanged.
     */
    fun executeKeystrokeForChoice(element: ChoiceFormElement, contents: String): KeystrokeResult {
        val internalDocument = element.annotation.internal.internalDocument
        if (internalDocument != null && internalDocument.state.keystrokesEnabled) {
            val result =
                element.formField
                    .internal
                    .nativeFormControl
                    .executeKeystrokeEventForComboOrListFields(contents)
            // A keystroke event that fails with rc false but no error yields a null value, and the
            // caller then clears the selection.
            return if (result.error != null) {
                KeystrokeResult(null, result.error?.message)
            } else if (result.event != null && !result.event.rc) {
                // Validation failed without an error message.
                KeystrokeResult(null, null)
            } else {
                // A missing result value also yields null, which clears the selection.
                KeystrokeResult(result.value?.stringValue, null)
            }
        }
        return KeystrokeResult(contents, null)
    }

    fun getTextInputFormat(element: FormElement): TextInputFormat {
        val script =
            (element.annotation.internal.getAdditionalAction(AnnotationTriggerEvent.FORM_CHANGED)
                as? JavaScriptAction)?.script ?: return TextInputFormat.NORMAL

        return when {
            // Only the script's leading function name is matched; its arguments are ignored.
            script.startsWith("AFNumber_Keystroke") -> TextInputFormat.NUMBER
            script.startsWith("AFDate_Keystroke") -> TextInputFormat.DATE
            script.startsWith("AFTime_Keystroke") -> TextInputFormat.TIME
            else -> TextInputFormat.NORMAL
        }
    }

    /**
     * Updates the selected option indexes of a choice element from its current contents.
     */
    fun updateSelectionFromContents(element: ChoiceFormElement) {
        // A combo box with non-null custom text uses that text. Otherwise the selected labels are
        // joined, so indexes [0, 2] over labels A, B and C give "A,C".
        val customText =
            (element as? ComboBoxFormElement)?.customText
                ?: element.selectedIndexes.joinToString(",") { index ->
                    // Multi-select lists join the labels of all selected options.
                    element.options[index].label
                }

        val result = executeKeystrokeForChoice(element, customText)
        if (result.error != null) {
            // Don't update any selection, the keystroke event was rejected.
            return
        }
        val keystrokeValue = result.value

        // A null keystroke value clears both the custom text and the selection.
        if (keystrokeValue == null) {
            if (element is ComboBoxFormElement) {
                element.setCustomText(null)
            }
            element.setSelectedIndexes(emptyList())
        } else {
            // A negative index means that the contents don't match a single option label.
            val index = element.indexOfOptionLabel(keystrokeValue)
            if (index >= 0) {
                element.setSelectedIndexes(listOf(index))
            } else {
                // Handle multi-select lists.
                val options = keystrokeValue.split(",")
                // Check whether every option label is one of the element's options.
                val allOptionsFound = options.all { it -> element.indexOfOptionLabel(it) >= 0 }
                if (!allOptionsFound) {
                    // If at least one option wasn't found in the list then we treat this as a free text field.
                    if (element is ComboBoxFormElement) {
                        element.setCustomText(keystrokeValue)
                    }
                    // For a list box the selection is left unchanged here.
                    return
                }
                // Indexes are sorted by option position. "C,A" over A, B and C selects [0, 2].
                element.setSelectedIndexes(options.map { element.indexOfOptionLabel(it) }.sorted())
            }
        }
    }

    /**
     * Returns -1 when no label matches and the first index when labels repeat.
     */
    private fun ChoiceFormElement.indexOfOptionLabel(label: String): Int {
        return options.indexOfFirst { it.label == label }
    }

    /**
     * An element that isn't attached fails with IllegalStateException without running the action.
     * Otherwise the action runs on the document's scheduler.
     */
    fun <T> ((FormElement) -> T).setValueAsync(element: FormElement): Single<T> {
        val document = element.annotation.internal.internalDocument
            ?: return Single.error(IllegalStateException("Can't set value to form elements that are not attached to a document!"))
        return Single.fromCallable { this.invoke(element) }
            .subscribeOn(document.getScheduler(5))
    }

    /**
     * Works like setValueAsync, but completes with no value.
     */
    fun ChoiceSelectAction.setSelectionAsync(element: ChoiceFormElement): Completable {
        val document = element.annotation.internal.internalDocument
            ?: return Completable.error(IllegalStateException("Can't set value to form elements that are not attached to a document!"))
        return Completable.fromAction { this.invoke(element) }
            .subscribeOn(document.getScheduler(5))
    }
}
