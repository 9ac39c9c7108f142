/*
 * Binds the custom_progress_layout, whose RelativeLayout root has no child views with ids, so the
 * binding carries only the root. inflate creates the tree, and bind wraps its root without any
 * lookups.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gk.gallery.R;

public final class CustomProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CustomProgressLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView before the cast. Casting null would
    // succeed and yield a binding with a null root, so this check is needed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomProgressLayoutBinding((RelativeLayout) rootView);
  }
}
