package buffer.table;

/**
 * A submit-form action. Fields by vtable offset: 4 URL (string), 6 field references (vector of
 * AnnotationReferenceTable), 8 flags (long).
 */
public final class SubmitFormActionTable extends BufferTable {
}
