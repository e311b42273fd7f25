/*
 * Keeps a password screen's views together: container and documentView are fixed at construction,
 * while contentView and passwordView start null and are assigned later.
 */
package app.ui.password;

import android.view.View;
import android.widget.FrameLayout;

import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.ui.PdfPasswordView;

public final class PasswordViewHolder {
   public View contentView;
   public PdfPasswordView passwordView;
   public final FrameLayout container;
   public final DocumentView documentView;

   public PasswordViewHolder(FrameLayout container, DocumentView documentView) {
      this.container = container;
      this.documentView = documentView;
   }
}
