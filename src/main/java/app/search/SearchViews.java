package app.search;

import com.pspdfkit.ui.PSPDFKitViews;

/**
 * Adds no members of its own to PSPDFKitViews.
 */
public interface SearchViews extends PSPDFKitViews {
}
