package buffer.table;

/**
 * A point stored inline as two floats, x then y.
 */
public final class PointStruct extends StructReader {
}
