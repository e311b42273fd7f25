package buffer.table;

/**
 * A reset-form action. Fields by vtable offset: 4 field references (vector of
 * AnnotationReferenceTable), 6 flags (int, bit 0: exclude the listed fields).
 */
public final class ResetFormActionTable extends BufferTable {
}
