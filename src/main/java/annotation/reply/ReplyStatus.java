/*
 * Lists the review states a reply can carry, each pairing a drawable resource for its icon with a
 * string resource for its label.
 */
package annotation.reply;

import com.pspdfkit.R;

public enum ReplyStatus {
    ACCEPTED(R.drawable.pspdf__ic_status_accepted, R.string.pspdf__reply_status_accepted),
    REJECTED(R.drawable.pspdf__ic_status_rejected, R.string.pspdf__reply_status_rejected),
    CANCELLED(R.drawable.pspdf__ic_status_cancelled, R.string.pspdf__reply_status_cancelled),
    COMPLETED(R.drawable.pspdf__ic_status_completed, R.string.pspdf__reply_status_completed),
    NONE(R.drawable.pspdf__ic_status_clear, R.string.pspdf__reply_status_none);

    /**
     * Android resource ids set once in the constructor, so each constant's icon and label never
     * change.
     */
    public final int iconRes;
    public final int titleRes;

    ReplyStatus(final int icon, final int title) {
        iconRes = icon;
        titleRes = title;
    }
}
