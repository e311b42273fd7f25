package buffer.table;

/**
 * A quadrilateral stored inline as eight floats.
 */
public final class RectStruct extends StructReader {
}
