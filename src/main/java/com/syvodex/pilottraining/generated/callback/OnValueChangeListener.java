/*
 * Adapts NumberPicker value changes into a call on one shared Listener, tagging each call with the
 * integer source id fixed at construction, so a single listener can tell which picker produced the
 * change.
 */
package com.syvodex.pilottraining.generated.callback;

public final class OnValueChangeListener implements android.widget.NumberPicker.OnValueChangeListener {

    final Listener mListener;
    final int mSourceId;

    public OnValueChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
        mListener._internalCallbackOnValueChange(
            mSourceId ,
            picker,
            oldVal,
            newVal);
    }
    public interface Listener {
        void _internalCallbackOnValueChange(
            int sourceId,
            android.widget.NumberPicker picker,
            int oldVal,
            int newVal
        );
    }
}
