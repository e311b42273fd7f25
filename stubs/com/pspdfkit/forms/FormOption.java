// Stand-in for the PDF SDK's public choice field option (com.pspdfkit.forms.FormOption): a label and its export value.
package com.pspdfkit.forms;

public class FormOption {
    private final String label;
    private final String value;

    public FormOption(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() { return label; }

    public String getValue() { return value; }
}
