package action.serialization;

import com.pspdfkit.annotations.actions.Action;
import com.pspdfkit.annotations.actions.ActionType;
import com.pspdfkit.annotations.actions.GoToAction;
import com.pspdfkit.annotations.actions.UriAction;
import com.pspdfkit.utils.PdfLog;

import buffer.table.ActionTable;

/**
 * Builds actions from their flatbuffer tables.
 */
public final class ActionFactory {
    private ActionFactory() {
    }

    /**
     * The action a table describes; null for a null table and for kinds that are not built here
     * (go-to and URI actions are).
     */
    public static Action create(ActionTable table) {
        if (table == null) {
            return null;
        }
        int kindOffset = table.getFieldOffset(4);
        ActionType kind = ActionType.values()[kindOffset != 0 ? table.buffer.get(kindOffset + table.tableOffset) : 0];
        if (kind == ActionType.GOTO) {
            int pageOffset = table.getFieldOffset(6);
            return new GoToAction(pageOffset != 0 ? table.buffer.getInt(pageOffset + table.tableOffset) : 0);
        }
        if (kind == ActionType.URI) {
            int uriOffset = table.getFieldOffset(8);
            return new UriAction(uriOffset != 0 ? table.getString(uriOffset + table.tableOffset) : null);
        }
        PdfLog.w("PSPDFKit.Actions", "Actions of kind %s are not read from flatbuffers.", kind);
        return null;
    }
}
