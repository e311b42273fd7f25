// Stand-in for the PDF SDK's native core: a form field, by its fully qualified name, with its type, value, options and
// the widget annotations that show it. The selected indexes are a choice field's options, a check box's or radio
// button's widgets.
package com.pspdfkit.internal.jni;

import com.pspdfkit.forms.FormOption;

import java.util.ArrayList;
import java.util.List;

public class NativeFormField {
    private final String name;
    private final NativeFormType type;
    private final boolean readOnly;
    private final List<NativeAnnotation> widgets;
    private final List<FormOption> options = new ArrayList<>();
    private final List<Integer> selectedIndexes = new ArrayList<>();
    private final NativeFormControl formControl = new NativeFormControl();
    private String value;

    public NativeFormField(String name) {
        this(name, NativeFormType.SIGNATURE, false, new ArrayList<>());
    }

    public NativeFormField(String name, NativeFormType type, boolean readOnly, List<NativeAnnotation> widgets) {
        this.name = name;
        this.type = type;
        this.readOnly = readOnly;
        this.widgets = widgets;
    }

    public String getName() {
        return name;
    }

    public NativeFormType getType() { return type; }

    public boolean isReadOnly() { return readOnly; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }

    public List<FormOption> getOptions() { return options; }

    public List<Integer> getSelectedIndexes() { return selectedIndexes; }

    public NativeFormControl getFormControl() { return formControl; }

    public NativeAnnotationPager getWidgetAnnotations() { return new NativeAnnotationPager(widgets); }
}
