package buffer.table;

/**
 * One action. Fields by vtable offset: 4 kind (byte, the ActionType ordinal), 6 target page index
 * (int) of a go-to action, 8 address (string) of a URI action.
 */
public final class ActionTable extends BufferTable {
}
