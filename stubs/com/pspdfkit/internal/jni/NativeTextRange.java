// Stand-in for the PDF SDK native core's text range (com.pspdfkit.internal.jni.NativeTextRange): a start and a length.
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public class NativeTextRange {
    private final int startPosition;
    private final int length;

    public NativeTextRange(int startPosition, int length, ArrayList<Integer> lineStarts, ArrayList<Integer> lineLengths) {
        this.startPosition = startPosition;
        this.length = length;
    }

    public int getStartPosition() { return startPosition; }

    public int getLength() { return length; }
}
