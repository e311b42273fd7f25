// Stand-in for the PDF SDK's public PDF value (com.pspdfkit.document.PdfValue): a string, number,
// boolean, array or dictionary read from or written to a PDF.
package com.pspdfkit.document;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class PdfValue {
    public enum PdfValueType { STRING, NUMBER, BOOLEAN, ARRAY, DICTIONARY }

    private final PdfValueType type;
    private final Object value;

    public PdfValue(String value) { this(PdfValueType.STRING, value); }

    public PdfValue(double value) { this(PdfValueType.NUMBER, value); }

    public PdfValue(boolean value) { this(PdfValueType.BOOLEAN, value); }

    public PdfValue(List<PdfValue> value) { this(PdfValueType.ARRAY, Collections.unmodifiableList(value)); }

    public PdfValue(Map<String, PdfValue> value) { this(PdfValueType.DICTIONARY, Collections.unmodifiableMap(value)); }

    private PdfValue(PdfValueType type, Object value) {
        this.type = type;
        this.value = Objects.requireNonNull(value, "value");
    }

    public PdfValueType getType() { return type; }

    /** The string value, or null when this value is not a string. */
    public String getString() { return type == PdfValueType.STRING ? (String) value : null; }

    public double getDouble() { return type == PdfValueType.NUMBER ? (Double) value : 0d; }

    public boolean getBoolean() { return type == PdfValueType.BOOLEAN && (Boolean) value; }

    @SuppressWarnings("unchecked")
    public List<PdfValue> getArray() { return type == PdfValueType.ARRAY ? (List<PdfValue>) value : null; }

    @SuppressWarnings("unchecked")
    public Map<String, PdfValue> getDictionary() { return type == PdfValueType.DICTIONARY ? (Map<String, PdfValue>) value : null; }

    @Override
    public boolean equals(Object o) {
        return o instanceof PdfValue && ((PdfValue) o).type == type && ((PdfValue) o).value.equals(value);
    }

    @Override
    public int hashCode() { return 31 * type.hashCode() + value.hashCode(); }

    @Override
    public String toString() { return type + ":" + value; }
}
