// Stand-in for the PDF SDK's public line-end row (com.pspdfkit.ui.inspector.views.LineEndTypePickerInspectorView):
// the available line ends, one chosen.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;

import com.pspdfkit.annotations.LineEndType;

import java.util.List;

/**
 * Keeps the chosen line end and start flag but draws no list, so only pick() changes the value,
 * telling the listener even when it is unchanged.
 */
public class LineEndTypePickerInspectorView extends BaseInspectorRow {
    public interface LineEndTypePickerListener {
        void onLineEndTypePicked(LineEndTypePickerInspectorView view, LineEndType lineEnd);
    }

    private final List<LineEndType> lineEnds;
    private LineEndType value;
    private final boolean start;
    private final LineEndTypePickerListener listener;

    public LineEndTypePickerInspectorView(Context context, String title, List<LineEndType> lineEnds, LineEndType value,
                                          boolean start, LineEndTypePickerListener listener) {
        super(context, title);
        this.lineEnds = lineEnds;
        this.value = value;
        this.start = start;
        this.listener = listener;
    }

    public List<LineEndType> getLineEnds() { return lineEnds; }

    public LineEndType getValue() { return value; }

    public boolean isStart() { return start; }

    /** Picks a line end as the user would, telling the listener. */
    public void pick(LineEndType lineEnd) {
        value = lineEnd;
        if (listener != null) listener.onLineEndTypePicked(this, lineEnd);
    }
}
