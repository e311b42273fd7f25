/*
 * Holds the rendering state of one document page: its index and scale, its unscaled layout size, a
 * rectangle spanning the page in PDF coordinates, flags for loaded and visible, and lists of
 * annotation types seeded from the configuration's excluded types.
 */
package app.annotations.touch;

import android.graphics.RectF;

import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.rendering.PageRenderConfiguration;
import com.pspdfkit.utils.Size;

import document.PdfDocument2;

import java.util.ArrayList;

public final class PageRenderState {
  public final PdfDocument2 document;
  public final PageRenderConfiguration renderConfiguration;
  public final RectF pageRect;
  public final int pageIndex;
  /**
   * Both flags start false and are changed only by outside code.
   */
  public boolean isLoaded = false;
  public Size unscaledPageLayoutSize;
  public float scale;
  public boolean visible = false;
  public final ArrayList excludedAnnotationTypes;
  public final ArrayList pendingAnnotations;
  public final ArrayList activeExcludedTypes;

  public PageRenderState(
    PdfDocument2 pdfDocument2,
    Size layoutSize,
    int index,
    float pageScale,
    PdfConfiguration pdfConfiguration,
    PageRenderConfiguration pageRenderConfiguration
  ) {
    document = pdfDocument2;
    unscaledPageLayoutSize = layoutSize;
    pageIndex = index;
    scale = pageScale;
    Size pageSize = pdfDocument2.getPageSize(index);
    // top holds the page height and bottom holds 0, matching PDF space where y grows upward. For
    // example, a 612 x 792 page gives RectF(0, 792, 612, 0).
    pageRect = new RectF(0.0f, pageSize.height, pageSize.width, 0.0f);
    pendingAnnotations = new ArrayList<>();
    // A new ArrayList copy, so changing this list leaves the configuration's collection untouched.
    excludedAnnotationTypes = new ArrayList<>(pdfConfiguration.getExcludedAnnotationTypes());
    // A second, independent copy that starts with the same types, so it can change without
    // affecting excludedAnnotationTypes.
    activeExcludedTypes = new ArrayList<>(excludedAnnotationTypes);
    renderConfiguration = pageRenderConfiguration;
  }

  public final PdfDocument2 getDocument() {
    return document;
  }

  public final boolean isVisible() {
    return visible;
  }

  public final int getPageIndex() {
    return pageIndex;
  }

  public final PageRenderConfiguration getRenderConfiguration() {
    return renderConfiguration;
  }

  @Override
  public final String toString() {
    return (
      "State{pageIndex=" +
      pageIndex +
      ", unscaledPageLayoutSize=" +
      unscaledPageLayoutSize +
      ", pageRect=" +
      pageRect +
      "}"
    );
  }
}
