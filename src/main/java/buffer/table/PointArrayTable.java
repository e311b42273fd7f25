package buffer.table;

/**
 * A measurement scale stored inline: unit-from short at 0, unit-to short at 2, from-value float at 4,
 * to-value float at 8.
 */
public final class PointArrayTable extends StructReader {
}
