/*
 * Builds two static int tables, filled once when the class loads, that turn an enum constant's
 * ordinal into a fixed case number. Each table is indexed by ordinal and holds 1 to 13 for the
 * constants named here, in the order listed, and 0 for any other constant. A switch can then
 * branch on the stored number, so the numbering here, not the enum's declaration order, decides
 * which branch runs.
 */
package action.serialization;

import com.pspdfkit.annotations.actions.ActionType;
import com.pspdfkit.annotations.actions.AnnotationTriggerEvent;

// Ordinal lookup tables used by switch statements over action types and trigger events.
public abstract class ActionSwitchMap {
   /**
    * Indexed by ActionType ordinal: GOTO gives 1, GOTO_REMOTE 2, and so on up to JAVASCRIPT at 13;
    * any ActionType not listed gives 0.
    */
   public static final int[] $SwitchMap$com$pspdfkit$annotations$actions$ActionType;
   /**
    * Indexed by AnnotationTriggerEvent ordinal: CURSOR_ENTERS gives 1, and so on up to
    * FORM_CALCULATE at 13; any other event gives 0.
    */
   public static final int[] $SwitchMap$com$pspdfkit$annotations$actions$AnnotationTriggerEvent;

   static {
      // Sized from values(), so every ordinal of the loaded enum is a valid index; a new int array
      // starts at all zeros, which is the value left for unmapped constants.
      int[] actionTypes = new int[ActionType.values().length];
      // If the loaded enum has no GOTO constant, the field access throws NoSuchFieldError;
      // catching it leaves that slot at 0 and lets the rest of the table, and the class itself,
      // still initialize. Each block below follows the same rule.
      try {
         actionTypes[ActionType.GOTO.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypes[ActionType.GOTO_REMOTE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypes[ActionType.GOTO_EMBEDDED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypes[ActionType.LAUNCH.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypes[ActionType.URI.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypes[ActionType.HIDE.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypes[ActionType.NAMED.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypes[ActionType.SUBMIT_FORM.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypes[ActionType.RESET_FORM.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypes[ActionType.RENDITION.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypes[ActionType.RICH_MEDIA_EXECUTE.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypes[ActionType.IMPORT_DATA.ordinal()] = 12;
      } catch (NoSuchFieldError e) {
      }
      try {
         actionTypes[ActionType.JAVASCRIPT.ordinal()] = 13;
      } catch (NoSuchFieldError e) {
      }
      // The table is assigned to the final field only after every slot has been filled.
      $SwitchMap$com$pspdfkit$annotations$actions$ActionType = actionTypes;
      // Trigger events use the same scheme, again numbered 1 to 13 in listing order.
      int[] triggerEvents = new int[AnnotationTriggerEvent.values().length];
      try {
         triggerEvents[AnnotationTriggerEvent.CURSOR_ENTERS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         triggerEvents[AnnotationTriggerEvent.CURSOR_EXITS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         triggerEvents[AnnotationTriggerEvent.MOUSE_DOWN.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         triggerEvents[AnnotationTriggerEvent.MOUSE_UP.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         triggerEvents[AnnotationTriggerEvent.RECEIVE_FOCUS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         triggerEvents[AnnotationTriggerEvent.LOOSE_FOCUS.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         triggerEvents[AnnotationTriggerEvent.PAGE_OPENED.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         triggerEvents[AnnotationTriggerEvent.PAGE_CLOSED.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         triggerEvents[AnnotationTriggerEvent.PAGE_VISIBLE.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         triggerEvents[AnnotationTriggerEvent.FORM_CHANGED.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
         triggerEvents[AnnotationTriggerEvent.FIELD_FORMAT.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }
      try {
         triggerEvents[AnnotationTriggerEvent.FORM_VALIDATE.ordinal()] = 12;
      } catch (NoSuchFieldError e) {
      }
      try {
         triggerEvents[AnnotationTriggerEvent.FORM_CALCULATE.ordinal()] = 13;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$pspdfkit$annotations$actions$AnnotationTriggerEvent = triggerEvents;
   }
}
