/*
 * Binds the custom_toast layout, whose root is itself a MaterialButton. bind performs no child
 * lookups: it checks the root for null and casts it, so getRoot and toastMessage return the same
 * button.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gk.gallery.R;
import com.google.android.material.button.MaterialButton;

public final class CustomToastBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton toastMessage;

  private CustomToastBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton toastMessage) {
    this.rootView = rootView;
    this.toastMessage = toastMessage;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToastBinding bind(@NonNull View rootView) {
    // Guards the null case, which would otherwise pass both casts and produce a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // toastMessage is not a child but the root itself; a root of any other type throws
    // ClassCastException here.
    MaterialButton toastMessage = (MaterialButton) rootView;

    return new CustomToastBinding((MaterialButton) rootView, toastMessage);
  }
}
