// Stand-in for the PDF SDK's public page rendering options com.pspdfkit.configuration.rendering.PageRenderConfiguration
// (absent): the settings that render requests copy.
package com.pspdfkit.configuration.rendering;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.pspdfkit.ui.drawable.PdfDrawable;

import java.util.ArrayList;
import java.util.List;

public class PageRenderConfiguration {
    public Bitmap reuseBitmap;
    public int paperColor = Color.WHITE;
    public Integer formHighlightColor;
    public Integer formItemHighlightColor;
    public Integer formRequiredFieldBorderColor;
    public Integer signHereOverlayBackgroundColor;
    public boolean toGrayscale;
    public boolean invertColors;
    public boolean redactionAnnotationPreviewEnabled;
    public List<PdfDrawable> renderedDrawables = new ArrayList<>();
    public boolean showSignHereOverlay = true;
    public boolean useCache = true;
    public int regionFullPageWidth;
    public int regionFullPageHeight;
    public int regionX;
    public int regionY;
}
