package buffer.table;

/**
 * A measurement precision stored inline: a byte kind (0 decimal, 1 fraction) at 0 and an int value at 4.
 */
public final class PrecisionStruct extends StructReader {
}
