package buffer.table;

import java.nio.ByteBuffer;

/**
 * Base for fixed-size structs stored inline in a table.
 */
public abstract class StructReader {
    public ByteBuffer buffer;
    public int structOffset;

    public final void __assign(int offset, ByteBuffer byteBuffer) {
        this.structOffset = offset;
        this.buffer = byteBuffer;
    }
}
