/*
 * Serializable document root holding pages, meta and styles, each of which may be absent and then
 * stays null.
 */
package app.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class Document {
   public StyleChange pages;
   public final Label meta;
   public final InspectorValues styles;
   public static final DocumentCompanion Companion = new DocumentCompanion();

   public final StyleChange getPages() {
      return this.pages;
   }

   public final Label getMeta() {
      return this.meta;
   }

   public final InspectorValues getStyles() {
      return this.styles;
   }

   public Document(int seen1, StyleChange pages, Label meta, InspectorValues styles) {

      // Each property has its own seen1 bit (1, 2, 4) and none is required. For example, seen1 of
      // 1 sets pages and leaves meta and styles null.
      if ((seen1 & 1) == 0) {
         this.pages = null;
      } else {
         this.pages = pages;
      }

      if ((seen1 & 2) == 0) {
         this.meta = null;
      } else {
         this.meta = meta;
      }

      if ((seen1 & 4) == 0) {
         this.styles = null;
      } else {
         this.styles = styles;
      }

   }

   public Document(StyleChange pages, Label meta, InspectorValues styles) {

      this.pages = pages;
      this.meta = meta;
      this.styles = styles;
   }

   /**
    * Shortcut for a document with pages only; meta and styles start null.
    */
   public Document(StyleChange pages) {
      this(pages, (Label)null, (InspectorValues)null);
   }
}
