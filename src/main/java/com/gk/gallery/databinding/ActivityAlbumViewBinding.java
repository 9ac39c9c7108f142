/*
 * Holds typed references to the views of the album screen layout, so callers do not need
 * findViewById. Each inflate overload inflates the layout and passes the root to bind. bind looks
 * up every required view by id, wraps the two included layouts in their own bindings, and fails
 * fast, naming the first view it cannot find. Every field is final and is set once in the private
 * constructor, so a finished binding holds no nulls.
 */
package com.gk.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gk.gallery.R;

/**
 * Binding for R.layout.activity_album_view. Like FragmentTileBinding, layoutEmpty and
 * shimmerFrameLayout are bindings of included layouts.
 */
public final class ActivityAlbumViewBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. getRoot returns it, so this is what an activity
   * passes to setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included empty-state view. Its own bind has already checked that layout's views, so
   * a failure there names an id from the included layout.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutShimmerFullBinding shimmerFrameLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAlbumViewBinding(@NonNull LinearLayout rootView, @NonNull LayoutEmptyBinding
      layoutEmpty, @NonNull RecyclerView recyclerView, @NonNull LayoutShimmerFullBinding
      shimmerFrameLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent build the root's layout
    // params without adding the root. The add happens just below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_album_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in field order. If both recyclerView and toolbar are missing, only
    // recyclerView is reported.
    missingId: {
      id = R.id.layoutEmpty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutEmptyBinding binding_layoutEmpty = LayoutEmptyBinding.bind(layoutEmpty);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      View shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }
      LayoutShimmerFullBinding binding_shimmerFrameLayout = LayoutShimmerFullBinding.bind(shimmerFrameLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAlbumViewBinding((LinearLayout) rootView, binding_layoutEmpty,
          recyclerView, binding_shimmerFrameLayout, toolbar);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. For
    // example, when only the toolbar is absent, the message names R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
