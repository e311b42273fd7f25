package buffer.table;

/**
 * A date stored inline as one 64-bit count of seconds since 1970.
 */
public final class DateStruct extends StructReader {
}
