/*
 * Reads fields from a table laid out in a ByteBuffer: init locates the table's vtable,
 * getFieldOffset turns a vtable slot into a table-relative field offset, and getString and the
 * vector methods follow stored int offsets to the data. init must run before any lookup, since the
 * lookups read the cached buffer, tableOffset, vtableOffset and vtableSize. getString decodes
 * UTF-8 by hand with Utf8Codec and throws on bad sequences. The other short-named methods only
 * forward to these.
 */
package buffer.table;

import java.nio.ByteBuffer;

/**
 * Base for tables read from a flat binary buffer through a vtable.
 */
public abstract class BufferTable {
    public ByteBuffer buffer;
    public int tableOffset;

    public int vtableOffset;
    public int vtableSize;

    /**
     * Every table shares the one instance that SharedHolder.getInstance creates on its first call.
     */
    public final SharedHolder holder = SharedHolder.getInstance();

    // Caches vtable location and size.
    public final void init(int offset, ByteBuffer byteBuffer) {
        buffer = byteBuffer;
        if (buffer != null) {
            tableOffset = offset;
            // The int at the table start is a signed distance back to the vtable: a table at 100
            // holding 12 has its vtable at 88, and a negative value puts the vtable after the
            // table.
            vtableOffset = tableOffset - buffer.getInt(tableOffset);
            // The first short of the vtable is its own byte size, which bounds the slots
            // getFieldOffset may read.
            vtableSize = buffer.getShort(vtableOffset);
        } else {
            // With a null buffer all three offsets become 0, so getFieldOffset returns 0 for every
            // non-negative slot without touching the buffer.
            tableOffset = 0;
            vtableOffset = 0;
            vtableSize = 0;
        }
    }

    // Looks up a field in the vtable; returns 0 if the field is absent.
    public final int getFieldOffset(int vtableOffset) {
        // The parameter shadows the field, so this.vtableOffset is the vtable position. With
        // vtableSize 8, slot 4 reads the short at vtable+4, while slot 10 returns 0 without
        // reading.
        if (vtableOffset < vtableSize) {
            return buffer.getShort(this.vtableOffset + vtableOffset);
        } else {
            return 0;
        }
    }

    // Reads a UTF-8 string of bytes from the table.
    public final String getString(int offset) {
        // offset is an absolute buffer position holding a relative int to the string, unlike the
        // vector methods, which add tableOffset. The string is its byte length followed by the
        // bytes: for offset 40 holding 16, the length is at 56 and the bytes start at 60.
        int stringOffset = buffer.getInt(offset) + offset;
        int length = buffer.getInt(stringOffset);
        int startPosition = stringOffset + 4;

        // Array-backed buffers are read straight from the backing array, shifted by arrayOffset;
        // other buffers use absolute get calls, which leave the buffer position unchanged.
        if (buffer.hasArray()) {
            byte[] bytes = buffer.array();
            int index = buffer.arrayOffset() + startPosition;
            // OR-ing the index, the length and the bytes left after the string is negative if any
            // of them is, so one test catches a negative start, a negative length, or a string
            // running past the array end.
            if ((index | length | bytes.length - index - length) < 0) {
                throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
                        bytes.length, index, length));
            }
            int limit = index + length;
            // UTF-8 never yields more chars than bytes (a four-byte sequence gives two chars), so
            // length chars is enough; the String is built from the first charCount only.
            char[] chars = new char[length];
            int charCount = 0;
            // Fast path for leading ASCII bytes.
            while (index < limit) {
                byte current = bytes[index];
                if (!Utf8Codec.isAscii(current)) {
                    break;
                }
                index++;
                chars[charCount] = (char) current;
                charCount++;
            }
            // Bytes are classified by signed value: non-negative is ASCII, below -32 (0x80 to
            // 0xDF) is two-byte, below -16 (0xE0 to 0xEF) is three-byte, and the rest is
            // four-byte.
            while (index < limit) {
                byte first = bytes[index];
                index++;
                if (Utf8Codec.isAscii(first)) {
                    chars[charCount] = (char) first;
                    charCount++;
                    while (index < limit) {
                        byte current = bytes[index];
                        if (!Utf8Codec.isAscii(current)) {
                            break;
                        }
                        index++;
                        chars[charCount] = (char) current;
                        charCount++;
                    }
                } else if (first < -32) {
                    // Two-byte sequence.
                    if (index >= limit) {
                        throw new IllegalArgumentException("Invalid UTF-8");
                    }
                    byte second = bytes[index];
                    index++;
                    // Leads below -62 (0x80 to 0xC1) are continuation bytes or overlong forms and
                    // are rejected.
                    if (first < -62) {
                        throw new IllegalArgumentException("Invalid UTF-8: Illegal leading byte in 2 bytes utf");
                    }
                    if (Utf8Codec.isMalformedTrail(second)) {
                        throw new IllegalArgumentException("Invalid UTF-8: Illegal trailing byte in 2 bytes utf");
                    }
                    // Joins the low six bits of the trail with the low five of the lead: C3 A9
                    // gives 3 << 6 | 0x29 = 0xE9.
                    chars[charCount] = (char) (second & 0x3f | (first & 0x1f) << 6);
                    charCount++;
                } else if (first < -16) {
                    // Three-byte sequence.
                    if (index >= limit - 1) {
                        throw new IllegalArgumentException("Invalid UTF-8");
                    }
                    byte second = bytes[index];
                    byte third = bytes[index + 1];
                    index += 2;
                    Utf8Codec.encode3Bytes(first, second, third, chars, charCount);
                    charCount++;
                } else {
                    // Four-byte sequence, decoded into a surrogate pair.
                    if (index >= limit - 2) {
                        throw new IllegalArgumentException("Invalid UTF-8");
                    }
                    byte second = bytes[index];
                    byte third = bytes[index + 1];
                    byte fourth = bytes[index + 2];
                    index += 3;
                    Utf8Codec.encode4Bytes(first, second, third, fourth, chars, charCount);
                    charCount += 2;
                }
            }
            return new String(chars, 0, charCount);
        }

        // Same combined sign test as the array path, bounded by the buffer limit instead of the
        // array length.
        if ((startPosition | length | buffer.limit() - startPosition - length) < 0) {
            throw new ArrayIndexOutOfBoundsException(String.format("buffer limit=%d, index=%d, limit=%d",
                    buffer.limit(), startPosition, length));
        }
        // This loop mirrors the array path step for step and only the reads differ, so any change
        // to decoding must be made in both.
        int index = startPosition;
        int limit = index + length;
        char[] chars = new char[length];
        int charCount = 0;
        // Fast path for leading ASCII bytes.
        while (index < limit) {
            byte current = buffer.get(index);
            if (!Utf8Codec.isAscii(current)) {
                break;
            }
            index++;
            chars[charCount] = (char) current;
            charCount++;
        }
        while (index < limit) {
            byte first = buffer.get(index);
            index++;
            if (Utf8Codec.isAscii(first)) {
                chars[charCount] = (char) first;
                charCount++;
                while (index < limit) {
                    byte current = buffer.get(index);
                    if (!Utf8Codec.isAscii(current)) {
                        break;
                    }
                    index++;
                    chars[charCount] = (char) current;
                    charCount++;
                }
            } else if (first < -32) {
                // Two-byte sequence.
                if (index >= limit) {
                    throw new IllegalArgumentException("Invalid UTF-8");
                }
                byte second = buffer.get(index);
                index++;
                if (first < -62) {
                    throw new IllegalArgumentException("Invalid UTF-8: Illegal leading byte in 2 bytes utf");
                }
                if (Utf8Codec.isMalformedTrail(second)) {
                    throw new IllegalArgumentException("Invalid UTF-8: Illegal trailing byte in 2 bytes utf");
                }
                chars[charCount] = (char) (second & 0x3f | (first & 0x1f) << 6);
                charCount++;
            } else if (first < -16) {
                // Three-byte sequence.
                if (index >= limit - 1) {
                    throw new IllegalArgumentException("Invalid UTF-8");
                }
                byte second = buffer.get(index);
                byte third = buffer.get(index + 1);
                index += 2;
                Utf8Codec.encode3Bytes(first, second, third, chars, charCount);
                charCount++;
            } else {
                // Four-byte sequence, decoded into a surrogate pair.
                if (index >= limit - 2) {
                    throw new IllegalArgumentException("Invalid UTF-8");
                }
                byte second = buffer.get(index);
                byte third = buffer.get(index + 1);
                byte fourth = buffer.get(index + 2);
                index += 3;
                Utf8Codec.encode4Bytes(first, second, third, fourth, chars, charCount);
                charCount += 2;
            }
        }
        return new String(chars, 0, charCount);
    }

    // The readers call the lookups below under these names too.
    public final void __reset(int offset, ByteBuffer byteBuffer) { init(offset, byteBuffer); }

    public final int __offset(int vtableOffset) { return getFieldOffset(vtableOffset); }

    public final String __string(int offset) { return getString(offset); }

    public final int __vector(int vectorOffset) { return getVectorStart(vectorOffset); }

    public final int __vector_len(int vectorOffset) { return getVectorLength(vectorOffset); }

    // The action serializers call them under these names.
    public final void assign(int offset, ByteBuffer byteBuffer) { init(offset, byteBuffer); }

    public final int getPosition() { return tableOffset; }

    public final int fieldOffset(int vtableOffset) { return getFieldOffset(vtableOffset); }

    public final String readString(int offset) { return getString(offset); }

    public final int vectorStart(int vectorOffset) { return getVectorStart(vectorOffset); }

    public final int vectorLength(int vectorOffset) { return getVectorLength(vectorOffset); }

    // The annotation property readers in adapter.document call them under these names: a and b for
    // the position and buffer, a(int) to d(int) for the lookups, bb too for the buffer.
    public final void a(int offset, ByteBuffer byteBuffer) { init(offset, byteBuffer); }

    public final int getA() { return tableOffset; }

    public final ByteBuffer getB() { return buffer; }

    public final ByteBuffer getBb() { return buffer; }

    public final int a(int vtableOffset) { return getFieldOffset(vtableOffset); }

    public final String b(int offset) { return getString(offset); }

    public final int c(int vectorOffset) { return getVectorStart(vectorOffset); }

    public final int d(int vectorOffset) { return getVectorLength(vectorOffset); }

    // Returns the position of a vector's first element.
    public final int getVectorStart(int vectorOffset) {
        // vectorOffset is relative to the table. The int stored there is a relative distance to
        // the vector, whose first int is its element count: a table at 100 and field 8 holding 20
        // put the vector at 128 and its elements from 132.
        int start = vectorOffset + tableOffset;
        int vector = start + buffer.getInt(start);
        return vector + 4;  // data starts after the length
    }

    // Reads length of a Vector from the table.
    public final int getVectorLength(int vectorOffset) {
        int start = vectorOffset + tableOffset;
        // Same offset chase as getVectorStart, but reads the count int at the vector head instead
        // of skipping it.
        int vector = start + buffer.getInt(start);
        return buffer.getInt(vector);
    }
}
