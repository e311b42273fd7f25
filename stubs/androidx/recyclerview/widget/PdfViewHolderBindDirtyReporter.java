// Stand-in for the PDF SDK's view holder hook (androidx.recyclerview.widget.PdfViewHolderBindDirtyReporter, shipped
// by the SDK in RecyclerView's package): a holder told each time RecyclerView binds it (marks it bound).
package androidx.recyclerview.widget;

import android.view.View;

public abstract class PdfViewHolderBindDirtyReporter extends RecyclerView.ViewHolder {
    public PdfViewHolderBindDirtyReporter(View itemView) {
        super(itemView);
    }

    public abstract void onViewHolderBindDirty();

    @Override
    void setFlags(int flags, int mask) {
        super.setFlags(flags, mask);
        if ((flags & mask & FLAG_BOUND) != 0) {
            onViewHolderBindDirty();
        }
    }
}
