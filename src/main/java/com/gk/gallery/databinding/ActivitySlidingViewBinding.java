/*
 * Gives typed access to the image-viewer layout: a pager, three icon buttons, two footer rows, a
 * constraint Group and a Lottie animation view. inflate builds the tree under a ConstraintLayout
 * root, and bind resolves all eight views in declaration order. The first view it cannot find
 * aborts with a NullPointerException naming its id. Views are only referenced, never configured;
 * listeners, pager adapter and animation come from callers.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.gk.gallery.R;

/**
 * Binding for R.layout.activity_sliding_view: the image pager, the two footers (shown and hidden
 * together through group) and their buttons, and the fireworks animation.
 */
public final class ActivitySlidingViewBinding implements ViewBinding {
  /**
   * Root view, cast to ConstraintLayout because the Group below only works inside one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnFavourite;

  /**
   * A ConstraintLayout Group is a helper view, not a container; it has no children of its own.
   * findChildViewById still finds it because it sits in the tree under its id.
   */
  @NonNull
  public final Group group;

  /**
   * Lottie's animation view; this binding only hands out the reference.
   */
  @NonNull
  public final LottieAnimationView lavFireWorks;

  @NonNull
  public final LinearLayout llFooter1;

  @NonNull
  public final LinearLayout llFooter2;

  /**
   * The older androidx ViewPager, which takes a PagerAdapter rather than a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager mPager;

  /**
   * Takes every view already resolved. Only bind calls it, so a binding never holds a null field.
   */
  private ActivitySlidingViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView
      btnDownload, @NonNull ImageView btnEdit, @NonNull ImageView btnFavourite, @NonNull Group
      group, @NonNull LottieAnimationView lavFireWorks, @NonNull LinearLayout llFooter1, @NonNull
      LinearLayout llFooter2, @NonNull ViewPager mPager) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnEdit = btnEdit;
    this.btnFavourite = btnFavourite;
    this.group = group;
    this.lavFireWorks = lavFireWorks;
    this.llFooter1 = llFooter1;
    this.llFooter2 = llFooter2;
    this.mPager = mPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlidingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlidingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the inflated root itself, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_sliding_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlidingViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Eight lookups run in field order, from btnDownload to mPager. If both footers are missing,
    // only llFooter1 is reported.
    missingId: {
      id = R.id.btnDownload;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnFavourite;
      ImageView btnFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavourite == null) {
        break missingId;
      }

      id = R.id.group;
      // If the view under R.id.group is not a ConstraintLayout Group, the assignment's cast throws
      // ClassCastException rather than the missing-view error.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.lavFireWorks;
      LottieAnimationView lavFireWorks = ViewBindings.findChildViewById(rootView, id);
      if (lavFireWorks == null) {
        break missingId;
      }

      id = R.id.llFooter1;
      LinearLayout llFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (llFooter1 == null) {
        break missingId;
      }

      id = R.id.llFooter2;
      LinearLayout llFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (llFooter2 == null) {
        break missingId;
      }

      id = R.id.mPager;
      ViewPager mPager = ViewBindings.findChildViewById(rootView, id);
      if (mPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivitySlidingViewBinding((ConstraintLayout) rootView, btnDownload, btnEdit,
          btnFavourite, group, lavFireWorks, llFooter1, llFooter2, mPager);
    }
    // getResourceName maps the failing id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
