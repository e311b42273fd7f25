/*
 * Maps each listed markup type's enum ordinal to a fixed case number from 1 to 4, the table a
 * switch on AnnotationType reads; types not listed keep 0.
 */
package annotations.sound;

import com.pspdfkit.annotations.AnnotationType;

// Switch table over the markup annotation types.
public abstract class AnnotationTypeOrdinals {
   /**
    * Sized from values() at class load, so every ordinal of the runtime enum has a slot.
    */
   public static final int[] $SwitchMap$com$pspdfkit$annotations$AnnotationType = new int[AnnotationType.values().length];

   static {
      // Each entry sits in its own try, so a constant missing from the runtime enum fails that
      // entry only and the others still load.
      try {
         $SwitchMap$com$pspdfkit$annotations$AnnotationType[AnnotationType.REDACT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$pspdfkit$annotations$AnnotationType[AnnotationType.HIGHLIGHT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$pspdfkit$annotations$AnnotationType[AnnotationType.STRIKEOUT.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         $SwitchMap$com$pspdfkit$annotations$AnnotationType[AnnotationType.UNDERLINE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
   }
}
