// Stand-in for the PDF SDK native core's form manager (com.pspdfkit.internal.jni.NativeFormManager): a document's
// form fields per document provider and each provider's tab order of widget object numbers.
package com.pspdfkit.internal.jni;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NativeFormManager {
    private final ArrayList<ArrayList<NativeFormField>> formFields = new ArrayList<>();
    private final Map<Integer, ArrayList<Integer>> tabOrders = new HashMap<>();

    /** The fields of each provider, in the outer list's order; null when the document has no form. */
    public ArrayList<ArrayList<NativeFormField>> getFormFields() { return formFields.isEmpty() ? null : formFields; }

    public void addFormField(int provider, NativeFormField field) {
        while (formFields.size() <= provider) formFields.add(new ArrayList<>());
        formFields.get(provider).add(field);
    }

    public void setTabOrder(int provider, ArrayList<Integer> widgetIds) { tabOrders.put(provider, widgetIds); }

    public NativeFormTabOrder getTabOrderForProvider(int provider) { return new NativeFormTabOrder(tabOrders.get(provider)); }
}
