package buffer.table;

/**
 * A hide action. Fields by vtable offset: 4 annotation references (vector of
 * AnnotationReferenceTable), 6 hide (byte, absent means true).
 */
public final class HideActionTable extends BufferTable {
}
