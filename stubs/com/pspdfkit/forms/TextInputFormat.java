// Stand-in for the PDF SDK's public text field input formats (com.pspdfkit.forms.TextInputFormat).
package com.pspdfkit.forms;

public enum TextInputFormat {
    NORMAL, NUMBER, DATE, TIME
}
