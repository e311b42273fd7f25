package buffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Builds a flat binary buffer back to front: values are written below the free space, so an
 * offset is counted from the end of the buffer. The buffer doubles when it runs out of room.
 */
public class BufferBuilder {
    public ByteBuffer buffer;
    /** Bytes still free at the front of the buffer. */
    public int space;
    /** The largest alignment asked for so far. */
    public int minAlign = 1;

    public BufferBuilder(int initialSize) {
        buffer = ByteBuffer.allocate(Math.max(initialSize, 1)).order(ByteOrder.LITTLE_ENDIAN);
        space = buffer.capacity();
    }

    /**
     * Makes room for additionalBytes followed by a value of the given size, padding so that the
     * value is aligned to its size.
     */
    public void prep(int size, int additionalBytes) {
        if (size > minAlign) {
            minAlign = size;
        }
        int alignSize = (~(buffer.capacity() - space + additionalBytes) + 1) & (size - 1);
        while (space < alignSize + size + additionalBytes) {
            int oldCapacity = buffer.capacity();
            ByteBuffer grown = ByteBuffer.allocate(oldCapacity * 2).order(ByteOrder.LITTLE_ENDIAN);
            grown.position(oldCapacity);
            buffer.position(0);
            grown.put(buffer);
            buffer = grown;
            space += oldCapacity;
        }
        for (int i = 0; i < alignSize; i++) {
            buffer.put(--space, (byte) 0);
        }
    }

    /** Writes an int below the free space; the caller has made room with {@link #prep}. */
    public void putInt(int value) {
        space -= Integer.BYTES;
        buffer.putInt(space, value);
    }

    public void putFloat(float value) {
        space -= Float.BYTES;
        buffer.putFloat(space, value);
    }
}
