/*
 * Wraps the content_resource_drawer layout's root as an untyped View. Nothing inside it is looked
 * up, so bind accepts any non-null view and getRoot returns that same view.
 */
package com.syvodex.pilottraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvodex.pilottraining.R;

public final class ContentResourceDrawerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentResourceDrawerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentResourceDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentResourceDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; adding it to parent is done by
    // hand and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.content_resource_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentResourceDrawerBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null root is rejected here before wrapping.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentResourceDrawerBinding(rootView);
  }
}
