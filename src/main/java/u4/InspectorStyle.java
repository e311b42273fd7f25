/*
 * Gathers the property inspector's sizes, colors and flags from a context, once at construction,
 * into final fields. Values the theme can override come from the PropertyInspector styled
 * attributes, with a resource or fixed default. The rest are read directly from resources, and the
 * accent color is resolved from the theme's colorAccent with a color resource as fallback. from is
 * a plain factory for the constructor, and the getters expose several of the fields.
 */
package u4;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.core.content.ContextCompat;

import com.pspdfkit.R;

import annotations.PropertyInspectorUtils;

import app.annotation.layout.ThemeResolver;

public final class InspectorStyle {
   public final int itemHeight;
   public final int textColor;
   public final int errorColor;
   public final int disabledTextColor;
   public final boolean searchVisible;
   public final int accentColor;
   public final float textSize;
   public final int previewItemHeight;
   public final int padding;
   public final int verticalPadding;

   public InspectorStyle(Context context) {
      TypedArray attributes = PropertyInspectorUtils.obtainStyledAttributes3(context);
      // Uses the theme's item height if set, else the default dimension resource, both in pixels.
      this.itemHeight = attributes.getDimensionPixelSize(R.styleable.pspdf__PropertyInspector_pspdf__itemHeight, context.getResources().getDimensionPixelSize(R.dimen.pspdf__inspector_item_height));
      attributes.getColor(R.styleable.pspdf__PropertyInspector_pspdf__backgroundColor, -1);
      // Falls back to a fixed color value when the theme sets no text color.
      this.textColor = attributes.getColor(R.styleable.pspdf__PropertyInspector_pspdf__textColor, -7829368);
      this.errorColor = attributes.getColor(R.styleable.pspdf__PropertyInspector_pspdf__errorColor, ContextCompat.getColor(context, R.color.pspdf__color_error));
      // The disabled text color has no styled attribute and always comes from the resource.
      this.disabledTextColor = ContextCompat.getColor(context, R.color.pspdf__inspector_text_color_disabled);
      this.searchVisible = attributes.getBoolean(R.styleable.pspdf__PropertyInspector_pspdf__searchVisible, false);
      // Recycled once all the styled values are read; every later field uses the context's
      // resources or theme instead.
      attributes.recycle();
      this.accentColor = ThemeResolver.resolveThemeColor(context, androidx.appcompat.R.attr.colorAccent, R.color.pspdf__color_dark);
      // getDimension keeps the fractional pixel size, while the getDimensionPixelSize calls used
      // for the other sizes round to whole pixels.
      this.textSize = context.getResources().getDimension(R.dimen.pspdf__inspector_text_size);
      this.previewItemHeight = context.getResources().getDimensionPixelSize(R.dimen.pspdf__inspector_preview_item_height);
      this.padding = context.getResources().getDimensionPixelSize(R.dimen.pspdf__inspector_padding);
      this.verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.pspdf__inspector_vertical_padding);
   }

   public static InspectorStyle from(Context context) {
      return new InspectorStyle(context);
   }

   public final int getItemHeight() {
      return this.itemHeight;
   }

   public final int getPreviewItemHeight() {
      return this.previewItemHeight;
   }

   public final int getTextColor() {
      return this.textColor;
   }

   public final float getTextSize() {
      return this.textSize;
   }

   public final int getVerticalPadding() {
      return this.verticalPadding;
   }

   public final int getPadding() {
      return this.padding;
   }
}
