/*
 * Binds the app bar layout: the drawer-opening icon, the span-changing icon, the ad container and
 * the included main content. ActivityMainBinding.bind produces it from the view under
 * R.id.app_bar_main, and it in turn builds a ContentMainBinding from the view under
 * R.id.content_main. Lookups run in declaration order and stop at the first missing id, which is
 * named in a NullPointerException.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gk.gallery.R;

/**
 * Binding for R.layout.app_bar_main: the menu and span buttons, the banner ad slot and the included
 * content_main.
 */
public final class AppBarMainBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerAd;

  /**
   * Nested binding. An include's id replaces its inner root's id, so the include tag must carry
   * R.id.content_main for this lookup to succeed.
   */
  @NonNull
  public final ContentMainBinding contentMain;

  @NonNull
  public final ImageView ivChangeSpan;

  @NonNull
  public final ImageView ivOpenNavigation;

  private AppBarMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerAd, @NonNull
      ContentMainBinding contentMain, @NonNull ImageView ivChangeSpan, @NonNull ImageView
      ivOpenNavigation) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.contentMain = contentMain;
    this.ivChangeSpan = ivChangeSpan;
    this.ivOpenNavigation = ivOpenNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false: the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerAd;
      LinearLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      // The included content is found as a plain View and then bound, so its own required views
      // are checked at this point. A missing one there throws with that inner id before
      // ivChangeSpan is checked.
      id = R.id.content_main;
      View contentMain = ViewBindings.findChildViewById(rootView, id);
      if (contentMain == null) {
        break missingId;
      }
      ContentMainBinding binding_contentMain = ContentMainBinding.bind(contentMain);

      id = R.id.ivChangeSpan;
      ImageView ivChangeSpan = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeSpan == null) {
        break missingId;
      }

      id = R.id.ivOpenNavigation;
      ImageView ivOpenNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenNavigation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the app bar's root is not a LinearLayout.
      return new AppBarMainBinding((LinearLayout) rootView, bannerAd, binding_contentMain,
          ivChangeSpan, ivOpenNavigation);
    }
    // id holds the id that returned null; for example, R.id.ivOpenNavigation when everything else
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
