/*
 * Converts values between Java types and a flat buffer. The pack methods write a nullable int or a
 * rectangle through a BufferBuilder and return the value's offset, and unpackRectF reads a
 * rectangle back from a struct view. For these three methods, a null input gives a null result.
 * enumSetFromBits turns a bit mask into an EnumSet.
 */
package bridge;

import android.graphics.RectF;

import com.pspdfkit.annotations.actions.MediaOptions;

import java.util.EnumSet;

import buffer.BufferBuilder;
import buffer.table.StructView;

public abstract class FlatBufferConverters {

    // Returns the offset of the written value, counted from the end of the buffer.
    public static Integer packNullableInt(final Integer value, final BufferBuilder builder) {
        if (value == null) {
            return null;
        }
        long longValue = value.intValue();
        builder.prep(4, 4);
        builder.putInt((int) longValue);
        return builder.buffer.capacity() - builder.space;
    }

    public static RectF unpackRectF(final StructView value) {
        // The four floats are stored as left, bottom, right, top, so RectF's left, top, right and
        // bottom come from byte offsets 0, 12, 8 and 4.
        return value != null ? new RectF(
                value.buffer.getFloat(value.offset),
                value.buffer.getFloat(value.offset + 3 * Float.BYTES),
                value.buffer.getFloat(value.offset + 2 * Float.BYTES),
                value.buffer.getFloat(value.offset + Float.BYTES)) : null;
    }

    // Writes the rectangle as four floats and returns its offset, counted from the end of the buffer.
    public static Integer packRectF(final RectF value, final BufferBuilder builder) {
        if (value == null) {
            return null;
        }
        float left = value.left;
        float bottom = value.bottom;
        float right = value.right;
        float top = value.top;
        builder.prep(4, 16);
        // These are put in the reverse of the left, bottom, right, top order that unpackRectF
        // reads.
        builder.putFloat(top);
        builder.putFloat(right);
        builder.putFloat(bottom);
        builder.putFloat(left);
        return builder.buffer.capacity() - builder.space;
    }

    @SuppressWarnings("unchecked")
    public static <E extends Enum<E>> EnumSet<E> enumSetFromBits(
            final long bits,
            final Class<E> enumClass,
            final E defaultValue) {
        final EnumSet<E> enumSet = EnumSet.noneOf(enumClass);
        E[] enumConstants = enumClass.getEnumConstants();
        for (int i = 0; i < enumConstants.length; ++i) {
            // Bit i selects the i-th declared constant. For example, bits 0b101 over constants A,
            // B, C give {A, C}. Java masks shift counts to six bits, so 1L << 64 equals 1L.
            long mask = 1L << i;
            if ((bits & mask) != 0) {
                enumSet.add(enumConstants[i]);
            }
        }
        // If no bit matched, defaultValue is used. Without a default, the method returns null
        // instead of an empty set.
        if (defaultValue != null && enumSet.isEmpty()) {
            enumSet.add(defaultValue);
        }
        return enumSet.isEmpty() ? null : enumSet;
    }
}
