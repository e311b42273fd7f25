package buffer.table;

import buffer.BufferBuilder;

/**
 * A reference to an annotation or form field. Fields by vtable offset: 4 name (string), 6 page
 * index (int), 8 object number (int).
 */
public final class AnnotationReferenceTable extends BufferTable {

    public static int createAnnotationReference(BufferBuilder builder, int nameOffset, int pageIndex, int objectNumber) {
        builder.startTable(3);
        builder.addIntField(2, objectNumber);
        builder.addIntField(1, pageIndex);
        builder.addOffsetField(0, nameOffset);
        return builder.endTable();
    }

    /** The name, or null when none is stored. */
    public String name() {
        int offset = getFieldOffset(4);
        return offset != 0 ? getString(offset + tableOffset) : null;
    }

    /** The page index, 0 when none is stored. */
    public int pageIndex() {
        int offset = getFieldOffset(6);
        return offset != 0 ? buffer.getInt(offset + tableOffset) : 0;
    }
}
