/*
 * Gives each NativeEditingOperation constant a fixed case number from 1 to 5 in an array indexed
 * by ordinal, with the same NoSuchFieldError guard per entry so a missing constant leaves its slot
 * at 0.
 */
package app.editor;

import com.pspdfkit.internal.jni.NativeEditingOperation;

public abstract class NativeEditingOperationMap {
  public static final int[] $SwitchMap$com$pspdfkit$internal$jni$NativeEditingOperation = new int[NativeEditingOperation.values().length];

  static {
    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeEditingOperation[NativeEditingOperation.REMOVE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }

    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeEditingOperation[NativeEditingOperation.INSERT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }

    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeEditingOperation[NativeEditingOperation.INSERTREFERENCE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }

    try {
      // MOVE is 4 and ROTATE is 5 here, while EditingOperationMap gives ROTATE 4 and MOVE 5, so
      // case numbers from the two tables cannot be swapped for one another.
      $SwitchMap$com$pspdfkit$internal$jni$NativeEditingOperation[NativeEditingOperation.MOVE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }

    try {
      $SwitchMap$com$pspdfkit$internal$jni$NativeEditingOperation[NativeEditingOperation.ROTATE.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
  }
}
