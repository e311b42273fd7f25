/*
 * Gives each EditingOperation constant a fixed case number from 1 to 5 in an array indexed by the
 * constant's ordinal, so a switch can turn an operation into a stable int.
 */
package app.editor;

import com.pspdfkit.undo.EditingOperation;

public abstract class EditingOperationMap {
  /**
   * Sized to the enum's constant count; any constant not assigned below keeps slot value 0. Each
   * try block catches NoSuchFieldError, so a constant missing from the loaded enum leaves its slot
   * at 0 instead of failing class initialization.
   */
  public static final int[] $SwitchMap$com$pspdfkit$undo$EditingOperation = new int[EditingOperation.values().length];

  static {
    try {
      $SwitchMap$com$pspdfkit$undo$EditingOperation[EditingOperation.REMOVE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }

    try {
      $SwitchMap$com$pspdfkit$undo$EditingOperation[EditingOperation.INSERT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }

    try {
      $SwitchMap$com$pspdfkit$undo$EditingOperation[EditingOperation.INSERTREFERENCE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }

    try {
      $SwitchMap$com$pspdfkit$undo$EditingOperation[EditingOperation.ROTATE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }

    try {
      $SwitchMap$com$pspdfkit$undo$EditingOperation[EditingOperation.MOVE.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
  }
}
