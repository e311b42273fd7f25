package buffer.table;

import java.nio.ByteBuffer;

/**
 * A struct of any layout at an offset in a buffer; readers pick its fields by byte offset.
 */
public final class StructView {
    public ByteBuffer buffer;
    public int offset;

    public void __init(int offset, ByteBuffer byteBuffer) {
        this.offset = offset;
        this.buffer = byteBuffer;
    }

    // The bounds and appearance readers in adapter.document read it under these names.
    public int getPosition() { return offset; }

    public ByteBuffer getBb() { return buffer; }
}
