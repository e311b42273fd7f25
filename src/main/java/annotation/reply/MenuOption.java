package annotation.reply;

import com.pspdfkit.R;

/** The options a note card's menu offers, each with its menu item. */
public enum MenuOption {
    DELETE(R.id.pspdf__note_editor_option_delete_reply),
    SET_STATUS(R.id.pspdf__note_editor_option_set_reply_status),
    SHARE(R.id.pspdf__note_editor_option_share);

    public final int menuItemId;

    MenuOption(int menuItemId) {
        this.menuItemId = menuItemId;
    }
}
