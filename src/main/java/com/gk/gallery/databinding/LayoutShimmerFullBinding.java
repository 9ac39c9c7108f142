/*
 * Wraps the layout_shimmer_full layout, whose LinearLayout root is the only view it exposes;
 * FragmentTileBinding binds an included copy of it under its shimmerFrameLayout id.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gk.gallery.R;

public final class LayoutShimmerFullBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutShimmerFullBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent;
    // the add, if any, follows.
    View root = inflater.inflate(R.layout.layout_shimmer_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerFullBinding bind(@NonNull View rootView) {
    // A null is rejected with a message naming the argument before the cast, which in turn
    // requires a LinearLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutShimmerFullBinding((LinearLayout) rootView);
  }
}
