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

    public void putByte(byte value) {
        space -= 1;
        buffer.put(space, value);
    }

    public void putShort(short value) {
        space -= Short.BYTES;
        buffer.putShort(space, value);
    }

    public void putLong(long value) {
        space -= Long.BYTES;
        buffer.putLong(space, value);
    }

    /** Where the next value goes, counted from the end of the buffer; offsets of written objects are given so. */
    public int offset() {
        return buffer.capacity() - space;
    }

    // Field offsets of the table being built (counted from the end), 0 for a field not written.
    private int[] vtable;
    private int objectStart;
    private int vectorElements;

    public void addByte(byte value) { prep(1, 0); putByte(value); }

    public void addShort(short value) { prep(Short.BYTES, 0); putShort(value); }

    public void addInt(int value) { prep(Integer.BYTES, 0); putInt(value); }

    public void addLong(long value) { prep(Long.BYTES, 0); putLong(value); }

    public void addFloat(float value) { prep(Float.BYTES, 0); putFloat(value); }

    /** Writes a reference to an object written earlier, relative to where the reference lies. */
    public void addOffset(int target) {
        prep(Integer.BYTES, 0);
        putInt(offset() - target + Integer.BYTES);
    }

    /** Opens a vector of count elements of elementSize bytes; elements are then added last first. */
    public void startVector(int elementSize, int count, int alignment) {
        vectorElements = count;
        prep(Integer.BYTES, elementSize * count);
        prep(alignment, elementSize * count);
    }

    public int endVector() {
        putInt(vectorElements);
        return offset();
    }

    /** A zero-terminated UTF-8 string, written as a byte vector. */
    public int createString(CharSequence text) {
        byte[] bytes = text.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        addByte((byte) 0);
        startVector(1, bytes.length, 1);
        space -= bytes.length;
        buffer.position(space);
        buffer.put(bytes);
        return endVector();
    }

    public void startTable(int fieldCount) {
        vtable = new int[fieldCount];
        objectStart = offset();
    }

    /** Marks the value just written as field number field of the open table. */
    public void slot(int field) {
        vtable[field] = offset();
    }

    public void addByteField(int field, byte value) { addByte(value); slot(field); }

    public void addShortField(int field, short value) { addShort(value); slot(field); }

    public void addIntField(int field, int value) { addInt(value); slot(field); }

    public void addLongField(int field, long value) { addLong(value); slot(field); }

    public void addFloatField(int field, float value) { addFloat(value); slot(field); }

    /** Leaves the field out when the value equals the default the reader assumes. */
    public void addBooleanField(int field, boolean value, boolean defaultValue) {
        if (value != defaultValue) {
            addByte((byte) (value ? 1 : 0));
            slot(field);
        }
    }

    /** An offset of 0 stands for no object, and the field is left out. */
    public void addOffsetField(int field, int target) {
        if (target != 0) {
            addOffset(target);
            slot(field);
        }
    }

    /**
     * Closes the table: writes its vtable (field positions relative to the table start, the table
     * size and the vtable size) just before it, and returns the table's offset.
     */
    public int endTable() {
        addInt(0);
        int tableOffset = offset();
        int used = vtable.length;
        while (used > 0 && vtable[used - 1] == 0) {
            used--;
        }
        for (int i = used - 1; i >= 0; i--) {
            addShort((short) (vtable[i] != 0 ? tableOffset - vtable[i] : 0));
        }
        addShort((short) (tableOffset - objectStart));
        addShort((short) ((used + 2) * Short.BYTES));
        buffer.putInt(buffer.capacity() - tableOffset, offset() - tableOffset);
        vtable = null;
        return tableOffset;
    }

    /** Writes the reference to the root table at the front. */
    public void finish(int rootTable) {
        prep(minAlign, Integer.BYTES);
        addOffset(rootTable);
    }

    /** The finished buffer's bytes, root reference first. */
    public byte[] sizedByteArray() {
        byte[] bytes = new byte[buffer.capacity() - space];
        buffer.position(space);
        buffer.get(bytes);
        return bytes;
    }
}
