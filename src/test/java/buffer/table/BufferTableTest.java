/*
 * Builds a tiny little-endian table by hand and checks that BufferTable resolves a field through
 * its vtable. It also checks that the field's string is decoded as UTF-8 and that malformed bytes
 * throw.
 */
package buffer.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class BufferTableTest {
    /**
     * An empty subclass, so the test has a BufferTable instance to init.
     */
    static final class Table extends BufferTable {
    }

    /** A table whose only field (vtable slot 4) points at a string of the given bytes. */
    static ByteBuffer tableWithString(byte[] text) {
        ByteBuffer buffer = ByteBuffer.allocate(20 + text.length).order(ByteOrder.LITTLE_ENDIAN);
        // The vtable at 0: its own size 6 bytes, the table's size 8, and slot 4 pointing 4 bytes
        // into the table.
        buffer.putShort(0, (short) 6).putShort(2, (short) 8).putShort(4, (short) 4);
        buffer.putInt(8, 8);      // table at 8, its vtable 8 bytes before
        buffer.putInt(12, 4);     // the field at 12 points 4 bytes on, at 16
        buffer.putInt(16, text.length);
        for (int i = 0; i < text.length; i++) buffer.put(20 + i, text[i]);
        return buffer;
    }

    @Test
    public void readsFieldsAndUtf8StringsAndRejectsBrokenUtf8() {
        // UTF-8 sequences of one, two, three and four bytes, 1+1+2+3+4 = 11 bytes in all.
        String text = "Ab\u00e9\u20ac\ud83d\ude00";
        Table table = new Table();
        table.init(8, tableWithString(text.getBytes(StandardCharsets.UTF_8)));
        int field = table.getFieldOffset(4);
        assertEquals(4, field);
        // Slot 6 lies past the 6-byte vtable, so the field reads as absent, offset 0.
        assertEquals(0, table.getFieldOffset(6));
        assertEquals(text, table.getString(table.tableOffset + field));

        // 0xC3 opens a two-byte sequence but 'b' is not a continuation byte, so decoding the
        // string at 12 fails.
        table.init(8, tableWithString(new byte[]{'a', (byte) 0xC3, 'b'}));
        assertThrows(IllegalArgumentException.class, () -> table.getString(12));
    }
}
