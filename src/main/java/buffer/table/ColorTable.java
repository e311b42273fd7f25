package buffer.table;

/**
 * A colour stored inline as one 32-bit ARGB value.
 */
public final class ColorTable extends StructReader {
}
