package buffer.table;

/**
 * One outline entry. Fields by vtable offset: 6 title (string), 8 children (vector of tables),
 * 10 colour (ColorTable struct), 12 bold (byte), 14 italic (byte), 16 action (ActionTable),
 * 18 expanded (byte).
 */
public final class OutlineTable extends BufferTable {
}
