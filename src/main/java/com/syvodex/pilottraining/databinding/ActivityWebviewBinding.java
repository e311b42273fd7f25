/*
 * Binds the activity_webview layout: a ConstraintLayout root holding an AppBarLayout, a Toolbar
 * and a WebView. bind looks up the three children in order and throws a NullPointerException
 * naming the first one missing. The fourth field is not looked up; it is the root itself under a
 * second name.
 */
package com.syvodex.pilottraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.syvodex.pilottraining.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarParent;

  @NonNull
  public final WebView webView;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it among the
   * children.
   */
  @NonNull
  public final ConstraintLayout webviewRoot;

  private ActivityWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarParent, @NonNull WebView webView,
      @NonNull ConstraintLayout webviewRoot) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarParent = toolbarParent;
    this.webView = webView;
    this.webviewRoot = webviewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout's own root; a true
    // attachToParent adds it to parent afterwards, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The lookup order toolbar, toolbar_parent, web_view decides which id is reported when
      // several are absent.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_parent;
      AppBarLayout toolbarParent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarParent == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken directly; the cast
      // throws ClassCastException if it is not a ConstraintLayout.
      ConstraintLayout webviewRoot = (ConstraintLayout) rootView;

      return new ActivityWebviewBinding((ConstraintLayout) rootView, toolbar, toolbarParent, webView,
          webviewRoot);
    }
    // id names the failed lookup, which is one of the three child ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
