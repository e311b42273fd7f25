package buffer.table;

/**
 * Edge insets stored inline as four floats.
 */
public final class EdgeInsetsStruct extends StructReader {
}
