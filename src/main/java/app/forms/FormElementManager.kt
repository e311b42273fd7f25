package app.forms

import adapter.document.AnnotationCacheImpl
import adapter.document.DocumentAnnotationManager
import adapter.document.NativeAnnotationHandle
import android.util.SparseArray
import app.annotation.layout.Preconditions2
import com.pspdfkit.annotations.WidgetAnnotation
import com.pspdfkit.forms.FormElement
import com.pspdfkit.forms.FormField
import com.pspdfkit.internal.jni.NativeAnnotation
import com.pspdfkit.internal.jni.NativeAnnotationType
import com.pspdfkit.internal.jni.NativeFormManager
import document.PdfDocument2

/**
 * A helper class that manages document form fields and elements.
 *
 * This class is responsible for:
 * - Creating the list of [FormField] objects from the document.
 * - Creating the list of [FormElement] objects from document annotations.
 * - Linking the [FormElement] objects in the tab order of each document provider.
 */
class FormElementManager(
    private val factory: FormHost,
    private val document: PdfDocument2,
    private val nativeFormManager: NativeFormManager,
) {
    // Set up some arrays to hold our fields and elements per provider.
    private val providerCount = document.documentSources.size
    /**
     * Keyed by fully qualified name, so a later field with the same name in one provider replaces
     * the earlier one here, while both stay in fields.
     */
    private val fieldsByProvider = ArrayList<MutableMap<String, FormField>>(providerCount)
    private val fields = ArrayList<FormField>()
    /**
     * Keyed by widget object number; tab order widget IDs are looked up in these arrays.
     */
    private val elementsByProvider = ArrayList<SparseArray<FormElement>>(providerCount)
    private val elements = ArrayList<FormElement>()

    /** The fields of each provider by fully qualified name, as the form lookups read them. */
    val fieldsByPage: List<MutableMap<String, FormField>> get() = fieldsByProvider

    /** The elements of each provider by widget object number, as the form lookups read them. */
    val elementsByPage: List<SparseArray<FormElement>> get() = elementsByProvider

    /** Per provider, the ordered entries describing the tab order of the form elements at the provider level or an empty list if no tab order was specified. */
    private val tabOrders = ArrayList<List<FormElement>>(providerCount)

    /**
     * Every per-provider list must be filled before any step indexes it by provider. Fields must
     * exist before they are attached, and elements must be attached before the tab order can find
     * them by ID.
     */
    init {
        for (provider in 0 until providerCount) {
            fieldsByProvider.add(HashMap())
            elementsByProvider.add(SparseArray())
            tabOrders.add(emptyList())
        }
        createFormFields()
        attachAllFormFields()
        updateAllTabOrders()
    }

    /**
     * Attaches all form elements for a given list of form fields to the document.
     */
    fun attachFormFields(provider: Int, formFields: List<FormField>) {
        if (formFields.isEmpty()) {
            return
        }
        val providerElements = elementsByProvider[provider]
        for (formField in formFields) {
            val annotationProvider = document.annotationProvider as DocumentAnnotationManager
            Preconditions2.requireArgumentNotNull(formField, "formField", null)
            // Widgets are loaded, reused or created and attached while holding the annotation
            // provider's lock.
            val widgets = synchronized(annotationProvider) {
                val widgetPager = formField.internal.nativeFormField.widgetAnnotations
                val nativeWidgets = ArrayList<NativeAnnotation>(widgetPager.size())
                // Native widget annotations are fetched in pages of 100.
                var offset = 0
                // For 250 widgets this reads pages at offsets 0, 100 and 200.
                while (offset < widgetPager.size()) {
                    nativeWidgets.addAll(widgetPager.get(offset, 100))
                    offset += 100
                }
                val loadedWidgets = ArrayList<WidgetAnnotation>(nativeWidgets.size)
                for (nativeWidget in nativeWidgets) {
                    // Non-widget annotations never become form elements.
                    if (nativeWidget.annotationType != NativeAnnotationType.WIDGET) {
                        continue
                    }
                    val handle = (annotationProvider.annotationCache as AnnotationCacheImpl)
                        .getOrCreateHandle(nativeWidget, annotationProvider.nativeManager!!)
                    // Reuse the widget already bound to the native annotation, if there is one.
                    val platformAnnotation = nativeWidget.platformAnnotation
                    var widget =
                        if (platformAnnotation is NativeAnnotationHandle) {
                            platformAnnotation.annotationRef.get() as? WidgetAnnotation
                        } else {
                            null
                        }
                    // A new widget is created only when no platform reference exists or the
                    // reference yields no widget annotation.
                    if (widget == null) {
                        widget = annotationProvider.createAnnotationFromNative(nativeWidget, false) as WidgetAnnotation?
                    }
                    // A widget that could not be created is skipped, so it gets no form element.
                    if (widget != null) {
                        widget.internal.onAttachToDocument(annotationProvider.document, handle, false)
                        // Platform state is pushed to native first, then native state is read
                        // back.
                        widget.internal.synchronizeToNativeObjectIfAttached()
                        widget.internal.synchronizeFromNativeObjectIfAttached()
                        loadedWidgets.add(widget)
                    }
                }
                loadedWidgets
            }
            val formElements = ArrayList<FormElement>(widgets.size)
            for (widget in widgets) {
                // An element already registered for this object number is reused, so attaching a
                // field again adds no duplicate to elements.
                var formElement = providerElements[widget.objectNumber]
                if (formElement == null) {
                    formElement = factory.createFormElement(formField, widget)
                    providerElements.put(widget.objectNumber, formElement)
                    elements.add(formElement)
                }
                formElements.add(formElement)
            }

            if (formElements.isEmpty()) {
                // A field without any widget is dropped.
                fields.remove(formField)
                fieldsByProvider[provider].remove(formField.fullyQualifiedName)
                continue
            }

            factory.attachFormElement(formField, formElements)
        }
    }

    /**
     * Attaches all of the form elements in the document to the [PdfDocument2].
     */
    fun attachAllFormFields() {
        for (provider in 0 until providerCount) {
            val formFields = fieldsByProvider[provider].values.toList()
            attachFormFields(provider, formFields)
        }
    }

    /**
     * Creates all of the form field wrapper objects but does not attach them.
     */
    fun createFormFields() {
        // With no native fields, every provider keeps an empty field map.
        val allFields = nativeFormManager.formFields ?: return
        // The outer list index is used as the provider index, so it must stay below providerCount.
        for (provider in allFields.indices) {
            val providerFields = allFields[provider]
            val fieldsWrappers = fieldsByProvider[provider]
            for (formField in providerFields) {
                val fieldWrapper = factory.createFormField(provider, formField)
                fieldsWrappers[fieldWrapper.fullyQualifiedName] = fieldWrapper
                fields.add(fieldWrapper)
            }
        }
    }

    /** Updates the tab order of all elements in all the documents providers. */
    fun updateAllTabOrders() {
        for (provider in 0 until providerCount) {
            updateTabOrder(provider)
        }
    }

    /** Updates the tab order of all elements for a given provider. */
    fun updateTabOrder(provider: Int) {
        val tabOrderForProvider = nativeFormManager.getTabOrderForProvider(provider)
        val widgetIds = tabOrderForProvider.widgetIDs
        if (widgetIds.isNullOrEmpty()) {
            // The provider has no tab order, so its entry stays empty.
            return
        }
        val providerElements = elementsByProvider[provider]
        var lastElementAdded: FormElement? = null
        val orderedElements = ArrayList<FormElement>(widgetIds.size)
        for (id in widgetIds) {
            // IDs without an element in this provider are skipped and the chain closes over them.
            // For IDs [7, 9, 12] with 9 missing, 7 links to 12.
            val element = providerElements[id] ?: continue
            // The first element's previous link is reset to null; the boundary calls below restore
            // any link to an earlier provider.
            element.previousElement = lastElementAdded
            lastElementAdded?.nextElement = element
            lastElementAdded = element
            orderedElements.add(lastElementAdded)
        }
        tabOrders[provider] = orderedElements

        // Relink this provider's tab order with those of its neighbours.
        linkTabOrderBoundary(provider - 1, provider)
        linkTabOrderBoundary(provider, provider + 1)
    }

    /**
     * Links the last element of the closest non-empty tab order at or before [previousProvider] with the
     * first element of the closest non-empty tab order at or after [nextProvider]. Providers without a
     * tab order are skipped.
     */
    fun linkTabOrderBoundary(previousProvider: Int, nextProvider: Int) {
        // Out-of-range providers at either end leave the links unchanged.
        if (previousProvider < 0 || nextProvider >= providerCount) {
            return
        }

        var lastNonEmptyProvider: Int = previousProvider
        var lastOrderedElements: List<FormElement> = tabOrders[lastNonEmptyProvider]
        // Walks back until it finds a non-empty order or reaches provider 0.
        while (lastNonEmptyProvider > 0 && lastOrderedElements.isEmpty()) {
            lastNonEmptyProvider--
            lastOrderedElements = tabOrders[lastNonEmptyProvider]
        }
        if (lastOrderedElements.isEmpty()) {
            return
        }

        var nextNonEmptyProvider: Int = nextProvider
        var nextOrderedElements: List<FormElement> = tabOrders[nextNonEmptyProvider]
        // The pre-increment checks nextProvider before later ones. With nextProvider 1,
        // providerCount 3 and provider 1 empty, provider 2 is loaded, then the index reaches 3 and
        // the loop stops.
        while (++nextNonEmptyProvider < providerCount && nextOrderedElements.isEmpty()) {
            nextOrderedElements = tabOrders[nextNonEmptyProvider]
        }
        if (nextOrderedElements.isEmpty()) {
            return
        }

        val endOfPreviousProvider = lastOrderedElements.last()
        val startOfNextProvider = nextOrderedElements.first()

        // Only the two boundary elements change; links inside each provider are kept.
        endOfPreviousProvider.nextElement = startOfNextProvider
        startOfNextProvider.previousElement = endOfPreviousProvider
    }
}
