// Stand-in for the PDF SDK's native core: a PDF object as the native side hands it over (null,
// boolean, number, string, array or dictionary).
package com.pspdfkit.internal.jni;

import java.util.List;
import java.util.Map;

public final class NativePdfObject {
    private final Object value;

    private NativePdfObject(Object value) {
        this.value = value;
    }

    public static NativePdfObject create(String value) { return new NativePdfObject(value); }

    public static NativePdfObject create(double value) { return new NativePdfObject(value); }

    public static NativePdfObject create(boolean value) { return new NativePdfObject(value); }

    public static NativePdfObject create(List<NativePdfObject> value) { return new NativePdfObject(value); }

    public static NativePdfObject create(Map<String, NativePdfObject> value) { return new NativePdfObject(value); }

    public boolean isString() { return value instanceof String; }

    public boolean isNumber() { return value instanceof Double; }

    public boolean isBoolean() { return value instanceof Boolean; }

    public boolean isArray() { return value instanceof List; }

    public boolean isDictionary() { return value instanceof Map; }

    public String stringValue() { return (String) value; }

    public double doubleValue() { return (Double) value; }

    public boolean booleanValue() { return (Boolean) value; }

    @SuppressWarnings("unchecked")
    public List<NativePdfObject> arrayValue() { return (List<NativePdfObject>) value; }

    @SuppressWarnings("unchecked")
    public Map<String, NativePdfObject> dictionaryValue() { return (Map<String, NativePdfObject>) value; }
}
