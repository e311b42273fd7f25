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

    // The annotation property readers in adapter.document assign and read structs under these names.
    public final void __init(int offset, ByteBuffer byteBuffer) { __assign(offset, byteBuffer); }

    public final void init(int offset, ByteBuffer byteBuffer) { __assign(offset, byteBuffer); }

    public final void a(int offset, ByteBuffer byteBuffer) { __assign(offset, byteBuffer); }

    public final int getA() { return structOffset; }

    public final int getPosition() { return structOffset; }

    public final ByteBuffer getB() { return buffer; }

    public final ByteBuffer getBb() { return buffer; }
}
