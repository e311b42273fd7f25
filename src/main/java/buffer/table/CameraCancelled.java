package buffer.table;

/**
 * The one shared holder every table gets from {@link SharedHolder#getInstance()}.
 */
public final class CameraCancelled extends SharedHolder {
}
