package buffer.table;

/**
 * A float stored inline, so that an absent field stays distinct from 0.
 */
public final class FloatStruct extends StructReader {
}
