/*
 * Wraps the content_user_guide layout's root as a plain View. No children are looked up, so any
 * non-null view binds, and getRoot hands back that same view.
 */
package com.syvodex.pilottraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syvodex.pilottraining.R;

public final class ContentUserGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ContentUserGuideBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root; attachToParent then adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentUserGuideBinding bind(@NonNull View rootView) {
    // The annotation does not reject null at run time, so the check here does; no cast follows, so
    // any view type is accepted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentUserGuideBinding(rootView);
  }
}
