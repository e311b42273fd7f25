package buffer.table;

/**
 * The properties of one annotation. Fields by vtable offset are read by the readers that
 * adapter.document.FlatbuffersActionMap names (4 the annotation type as a short ordinal, 6 page
 * index, 10 object number, 18 bounding box, ...) and written by adapter.document.PropertySerializer.
 */
public final class PropertyTable extends BufferTable {
}
