/*
 * Places stamp annotations where the user taps. A confirmed tap reaches onPointerDown, which keeps
 * the point in stampPoint after passing it through the page matrix. It then either places the only
 * configured stamp at once or shows the stamp picker dialog, found by its fragment tag and pointed
 * back at this handler as delegate. placeStamp either turns the picker to its custom stamp editor
 * or sizes and adds the annotation. onPageViewReady binds the handler to its page and reconnects
 * to a picker still open for that page.
 */
package annotations.sound;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.R;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry;
import com.pspdfkit.annotations.configuration.StampAnnotationConfiguration;
import com.pspdfkit.annotations.stamps.PredefinedStampType;
import com.pspdfkit.annotations.stamps.StampPickerItem;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import com.pspdfkit.utils.Size;

import java.util.Collections;
import java.util.List;

import app.annotation.editing.AnnotationModeHost;
import app.annotation.layout.BitmapUtils;
import app.annotation.layout.FocusUtils;
import app.annotation.layout.ResourceUtils;
import app.annotations.touch.ModeHostView;
import app.geometry.points.MatrixPoints;
import document.PdfDocument2;
import velrofen.CustomStampCreatorView;
import velrofen.VelroFenDelegate;
import velrofen.VelroFenDialogFragment;
import velrofen.VelroFenView2;

public final class StampAnnotationModeHandler extends BaseAnnotationModeHandler2 implements VelroFenDelegate {
   /**
    * Tapped point after the page matrix transform; while it is null, non-custom placement does
    * nothing.
    */
   public PointF stampPoint;
   public VelroFenDialogFragment stampDialog;
   public final AnnotationConfigurationRegistry annotationConfiguration;

   public StampAnnotationModeHandler(AnnotationModeHost host, AnnotationToolVariant variant) {
      super(host, variant);
      this.annotationConfiguration = host.getFragment().getAnnotationConfiguration();
   }

   @Override
   public final void onPointerDown(float x, float y) {
      // Taps are ignored unless the host's active tool is the stamp.
      if(this.host.activeTool != AnnotationTool.STAMP) {
         return;
      }

      this.stampPoint = new PointF(x, y);
      // The point object itself is passed to transformPoint and kept; the picker later receives
      // the same instance as touchPoint.
      MatrixPoints.transformPoint(this.pageView.getPageMatrix((Matrix)null), this.stampPoint);
      StampAnnotationConfiguration configuration = this.annotationConfiguration.get(AnnotationType.STAMP, StampAnnotationConfiguration.class);
      List<StampPickerItem> stamps;
      if(configuration == null) {
         // A missing stamp configuration counts as an empty list, which falls through to showing
         // the picker with no items.
         stamps = Collections.emptyList();
      } else {
         stamps = configuration.getStampsForPicker();
      }

      // A single stamp is placed directly, otherwise the picker is shown.
      if(stamps.size() == 1) {
         // Passing false selects the placement branch, so the stamp goes straight onto the page at
         // stampPoint.
         this.placeStamp(stamps.get(0), false);
      } else {
         FragmentManager fragmentManager = this.host.fragment.getParentFragmentManager();
         VelroFenDialogFragment pickerDialog;
         // A fragment already registered under the tag is reused so no second picker appears; a
         // new one gets an empty arguments Bundle.
         if((pickerDialog = (VelroFenDialogFragment)fragmentManager.findFragmentByTag("com.pspdfkit.ui.dialog.stamps.VelroFenDialog.FRAGMENT_TAG")) == null) {
            pickerDialog = new VelroFenDialogFragment();
            Bundle arguments = new Bundle();
            pickerDialog.setArguments(arguments);
         }

         pickerDialog.velroFenDelegate = this;
         // An already added dialog is left as is, since showing it again would add the fragment
         // twice.
         if(!pickerDialog.isAdded()) {
            pickerDialog.show(fragmentManager, "com.pspdfkit.ui.dialog.stamps.VelroFenDialog.FRAGMENT_TAG");
         }

         this.stampDialog = pickerDialog;
         // Page, point and stamps are stored on the dialog even before its view exists; when
         // pickerView is already created, the items are also pushed to it directly.
         pickerDialog.pageIndex = this.pageIndex;
         pickerDialog.touchPoint = this.stampPoint;
         pickerDialog.stamps = stamps;
         VelroFenView2 pickerView;
         if((pickerView = pickerDialog.pickerView) != null) {
            pickerView.setItems(stamps);
         }

      }
   }

   @Override
   public final AnnotationTool getTool() {
      return AnnotationTool.STAMP;
   }

   @Override
   public final void onDeactivate() {
      // Dismisses the picker but keeps the reference.
      AppCompatDialogFragment stampDialog = this.stampDialog;
      if(stampDialog != null) {
         stampDialog.dismiss();
      }

   }

   @Override
   public final void onPageViewReady(ModeHostView hostView) {
      // Page state is set here, before any tap, since onPointerDown and placeStamp read pageView,
      // pageInfo and pageIndex.
      this.pageView = hostView.getParentView();
      this.pageInfo = this.pageView.getState().document;
      this.pageIndex = this.pageView.getState().pageIndex;
      this.host.onModeHandlerEntered(this);
      FragmentManager fragmentManager = this.host.fragment.requireFragmentManager();
      VelroFenDialogFragment pickerDialog;
      // Reattach to a picker that is still shown for this page.
      if((pickerDialog = (VelroFenDialogFragment)fragmentManager.findFragmentByTag("com.pspdfkit.ui.dialog.stamps.VelroFenDialog.FRAGMENT_TAG")) != null && pickerDialog.pageIndex == this.pageIndex) {
         pickerDialog = (VelroFenDialogFragment)this.host.fragment.requireFragmentManager().findFragmentByTag("com.pspdfkit.ui.dialog.stamps.VelroFenDialog.FRAGMENT_TAG");
         if(pickerDialog != null) {
            pickerDialog.velroFenDelegate = this;
         }

         this.stampDialog = pickerDialog;
         if(pickerDialog != null) {
            // Taking back the dialog's touchPoint lets a stamp chosen after the handler was
            // rebuilt land where the user first tapped.
            this.stampPoint = pickerDialog.touchPoint;
         }
      }

   }

   /**
    * With custom true, item only supplies the subtitle and default size for a new CUSTOM item with
    * an empty title, and nothing is added to the page.
    */
   public final void placeStamp(StampPickerItem item, boolean custom) {
      if(custom) {
         StampPickerItem customItem = StampPickerItem.fromPredefinedType(super.context, PredefinedStampType.CUSTOM).withTitle("").withSubtitle(item.getSubtitle()).withSize(item.getDefaultPdfWidth(), item.getDefaultPdfHeight()).withTextColor(-15459505).build();
         VelroFenDialogFragment stampDialog = this.stampDialog;
         // Without a picker dialog the custom item is dropped.
         if(stampDialog != null) {
            stampDialog.customStamp = customItem;
            VelroFenView2 pickerView;
            if((pickerView = stampDialog.pickerView) != null) {
               pickerView.setCustomStampAnnotation(customItem);
            }

            pickerView = this.stampDialog.pickerView;
            if(pickerView != null) {
               ViewGroup currentPage = pickerView.currentPage;
               CustomStampCreatorView stampEditor = pickerView.stampEditor;
               // Switch the picker to the custom stamp editor.
               if(currentPage != stampEditor) {
                  pickerView.currentPage = stampEditor;
                  stampEditor.bringToFront();
                  pickerView.animateOut(pickerView.itemsView, 2);
                  pickerView.animateIn(pickerView.stampEditor, 2);
                  pickerView.toolbar.setTitle(ResourceUtils.getString(pickerView.getContext(), R.string.pspdf__create_stamp));
                  pickerView.toolbar.showBackButton(true, true);
                  stampEditor = pickerView.stampEditor;
                  stampEditor.textField.requestFocus();
                  FocusUtils.showKeyboard(stampEditor.textField, null);
               }
            }
         }
      } else {
         PointF stampPoint = this.stampPoint;
         if(stampPoint != null) {
            PdfDocument2 document = this.pageInfo;
            int pageIndex = this.pageIndex;
            // The index is checked before the page size is read.
            document.checkPageIndex(pageIndex);
            Size pageSize = document.pageInfo.getPageSize(pageIndex);
            // Each side is clamped between 32 and the page side: on a 612 by 792 page, a default
            // width of 200 stays 200, 10 becomes 32 and 1000 becomes 612.
            float width = Math.max(32.0F, Math.min(item.getDefaultPdfWidth(), pageSize.width));
            float height = Math.max(32.0F, Math.min(item.getDefaultPdfHeight(), pageSize.height));
            float x = stampPoint.x;
            float halfWidth = width / 2.0F;
            float y = stampPoint.y;
            float halfHeight = height / 2.0F;
            // PDF coordinates: top is greater than bottom.
            RectF boundingBox = new RectF(x - halfWidth, y + halfHeight, x + halfWidth, y - halfHeight);
            // The page rectangle is passed in the same top-above-bottom order as the box.
            BitmapUtils.fitInsideInverted(boundingBox, new RectF(0.0F, pageSize.height, pageSize.width, 0.0F));
            StampAnnotation annotation = item.createStampAnnotation(this.pageIndex);
            annotation.setBoundingBox(boundingBox);
            annotation.setRotation(0, new Size(boundingBox.width(), boundingBox.height()));
            // The host hears of the new annotation before addStamp adds it to the page and records
            // the add.
            this.host.onAnnotationCreated(annotation);
            this.addStamp(annotation);
         }
      }

   }

   @Override
   public final int getModeId() {
      return 12;
   }
}
