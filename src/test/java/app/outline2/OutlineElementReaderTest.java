/*
 * Checks that an outline tree is rebuilt from a FlatBuffers table written by hand into a 600-byte
 * little-endian buffer. The helpers write the three shapes the reader follows (vtables of field
 * offsets, forward references and length-prefixed UTF-8 strings) at fixed absolute positions
 * chosen not to overlap. An OutlineTable is then pointed at the root and passed, with a two-page
 * test document, to buildOutlineElement, and the resulting element and its children are checked.
 */
package app.outline2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pspdfkit.annotations.actions.GoToAction;
import com.pspdfkit.document.OutlineElement;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import buffer.table.OutlineTable;
import document.TestPdfs;

@RunWith(RobolectricTestRunner.class)
public class OutlineElementReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final ByteBuffer buffer = ByteBuffer.allocate(600).order(ByteOrder.LITTLE_ENDIAN);

    /** A vtable at vtableAt listing the field offsets, and the table at tableAt pointing to it. */
    private void table(int tableAt, int vtableAt, int size, int... fieldOffsets) {
        // The vtable's first short is its length, 4 header bytes plus 2 per field, and the second
        // is the table size; each entry is a field's offset from the table start, 0 meaning
        // absent. The table's first int is tableAt minus vtableAt, 100 for the root at 100 with
        // its vtable at 0, which the reader subtracts to find the vtable.
        buffer.putShort(vtableAt, (short) (4 + 2 * fieldOffsets.length)).putShort(vtableAt + 2, (short) size);
        for (int i = 0; i < fieldOffsets.length; i++) buffer.putShort(vtableAt + 4 + 2 * i, (short) fieldOffsets[i]);
        buffer.putInt(tableAt, tableAt - vtableAt);
    }

    private void reference(int at, int target) {
        // Stores the distance forward to the target: reference(104, 300) writes 196, which the
        // reader adds back to 104.
        buffer.putInt(at, target - at);
    }

    private void string(int at, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // Length prefix counts bytes, not characters.
        buffer.putInt(at, bytes.length);
        for (int i = 0; i < bytes.length; i++) buffer.put(at + 4 + i, bytes[i]);
    }

    @Test
    public void buildsTheOutlineTreeWithStylesActionsAndPageLabels() throws Exception {
        // Root at 100: title, children, colour, bold, action, expanded.
        table(100, 0, 28, 0, 4, 8, 12, 16, 0, 20, 24);
        // The root's vtable leaves slots 0 and 5 at 0, so those fields are absent; the title slot
        // at 104 refers to the string at 300.
        reference(104, 300);
        string(300, "Intro");
        reference(108, 320);
        buffer.putInt(112, 0xFFFF0000);
        // A bold byte of 1 is read back as style 1.
        buffer.put(116, (byte) 1);
        reference(120, 360);
        buffer.put(124, (byte) 1);
        // Two children; the second has no title and is left out.
        buffer.putInt(320, 2);
        // The vector at 320 starts with its element count, 2, followed by one reference per
        // element.
        reference(324, 440);
        reference(328, 500);
        // The first child has one field, its title, in slot 1 at 444.
        table(440, 40, 8, 0, 4);
        reference(444, 480);
        string(480, "Sub");
        // A 4-byte vtable has no field entries, so this child has no title.
        table(500, 80, 4);
        // A go-to action to page index 1.
        table(360, 60, 12, 4, 8);
        // Slot 0 of the action table is the byte at 364, slot 1 the int page index at 368.
        buffer.put(364, (byte) 0);
        buffer.putInt(368, 1);

        OutlineTable root = new OutlineTable();
        root.__reset(100, buffer);
        // The document supplies the page label for the action's target page.
        OutlineElement element = OutlineElementReaderKtKt.buildOutlineElement(TestPdfs.twoPages(folder.getRoot()), root);

        assertEquals("Intro", element.getTitle());
        assertEquals(1, element.getStyle());
        assertEquals(0xFFFF0000, element.getColor());
        assertTrue(element.isExpanded());
        assertEquals(1, ((GoToAction) element.getAction()).getPageIndex());
        // "A-2" is the label the two-page test document gives page index 1.
        assertEquals("A-2", element.getPageLabel());
        assertEquals(1, element.getChildren().size());
        OutlineElement child = element.getChildren().get(0);
        assertEquals("Sub", child.getTitle());
        // A child with no colour field reads as opaque black.
        assertEquals(0xFF000000, child.getColor());
        assertNull(child.getAction());
        assertTrue(child.getChildren().isEmpty());
    }
}
