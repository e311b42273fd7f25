package buffer.table;

/**
 * An annotation's custom data. Fields by vtable offset: 4 the JSON text (string).
 */
public final class TableStruct extends BufferTable {
}
